package unnamed

/**
 * The push SDK's clock.
 */
interface DescriptorKey

package unnamed;

/**
 * The CPU architecture of the device's native code. AppUtil.isSupportedArch accepts the five
 * named architectures, ordinals 1 to 5.
 */
public enum CpuArch {
    UNKNOWN,
    X86,
    X86_64,
    ARM7,
    ARM64,
    RISCV64,
    UNSUPPORTED
}

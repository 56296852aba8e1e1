package unnamed

import java.util.TreeSet

/**
 * Tree nodes sorted by the comparator, shallowest first.
 */
class NodeTreeSet(comparator: Comparator<TreeNode>) : TreeSet<TreeNode>(comparator)

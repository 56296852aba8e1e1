/*
 * Provides one Comparator that orders many unrelated element kinds, with the ordering chosen by
 * the byte type fixed at construction. compare casts both arguments to the kind that type expects
 * and hands them to a private overload, so a collection holding the wrong kind fails with
 * ClassCastException. Types lists the codes and the companion keeps shared instances for the first
 * five. Any code not matched falls through to ordering files by modification time, and instances
 * hold no mutable state.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import co.vellezo.offerwall.model.entity.AOAd
import com.velmeren.chat.ChatRoom
import java.io.File
import java.nio.charset.Charset
import kotlin.math.sign

/**
 * type is read on every compare call to pick the ordering, and the bounds overload reads it a
 * second time to pick the direction.
 */
class SortComparator(@JvmField val type : Byte): Comparator<Any>
{
  /**
   * These codes only have meaning inside the when of compare; a value above 28 reaches the File
   * branch.
   */
  object Types
  {
    const val FOCUS_ORDER       : Byte = 0
    const val BOUNDS_ASCENDING  : Byte = 1
    const val MODIFIER_ORDER    : Byte = 2
    const val BOUNDS_DESCENDING : Byte = 3

    const val PAIR_BY_FIRST     : Byte = 4
    const val INT_ARRAY_BY_ZERO : Byte = 5

    const val RANGE_BY_START_ASC     : Byte = 6
    const val RANGE_BY_START         : Byte = 7
    const val DELIVERY_GROUP_ORDER   : Byte = 8
    const val BYTE_ARRAY_BY_SIZE_ASC : Byte = 9
    const val CHAT_ROOM_SELECT       : Byte = 10
    const val ZORDER_DESC            : Byte = 11
    const val ITEM_BY_HEIGHT         : Byte = 12
    const val ITEM_BY_HEIGHT_DEF     : Byte = 13
    const val MODIFIER_ORDER_ASC     : Byte = 14
    const val SORT_KEY_BY_KEY_ASC    : Byte = 15
    const val VIEW_HOLDER_ORDER      : Byte = 16
    const val RANKED_ITEM1           : Byte = 17
    const val CHARSET_BY_CANON_ASC   : Byte = 18
    const val PAIR_BASE_ZERO_SCORE   : Byte = 19
    const val DELIVERY_QUEUE_DEF     : Byte = 20
    const val DELIVERY_DEF           : Byte = 21
    const val COMPARABLE_ORDER       : Byte = 22
    const val APPLICATION_ORDER      : Byte = 23
    const val ORDERED_ITEM_ASC       : Byte = 24
    const val PAIR_BASE_SCORE        : Byte = 25
    const val SIZEABLE_DESC          : Byte = 26
    const val RANKED_ITEM2           : Byte = 27
    const val VALUED_ORDER           : Byte = 28
  }

  /**
   * Shared instances exist only for these five codes; every other code is built through the
   * constructor.
   */
  companion object
  {
    @JvmField val FOCUS_ORDER_COMPARATOR       = SortComparator(Types.FOCUS_ORDER)
    @JvmField val BOUNDS_ASCENDING_COMPARATOR  = SortComparator(Types.BOUNDS_ASCENDING)
    @JvmField val MODIFIER_ORDER_COMPARATOR    = SortComparator(Types.MODIFIER_ORDER)
    @JvmField val BOUNDS_DESCENDING_COMPARATOR = SortComparator(Types.BOUNDS_DESCENDING)
    @JvmField val PAIR_BY_FIRST_COMPARATOR     = SortComparator(Types.PAIR_BY_FIRST)
  }

  override fun compare(lhs : Any, rhs : Any): Int
  {
    // Several codes share one overload: both bounds codes go to a method that re-reads type, the
    // two height codes behave the same, and so do the three AOAd codes.
    return when(this.type)
    {
      Types.FOCUS_ORDER       -> this.compare(lhs as FocusNode, rhs as FocusNode)
      Types.BOUNDS_ASCENDING  -> this.compare(lhs as BoundsProvider, rhs as BoundsProvider)
      Types.MODIFIER_ORDER    -> this.compareDescending(lhs as FocusModifier, rhs as FocusModifier)
      Types.BOUNDS_DESCENDING -> this.compare(lhs as BoundsProvider, rhs as BoundsProvider)
      Types.PAIR_BY_FIRST     -> this.comparePairByBounds(lhs as Pair<*, *>, rhs as Pair<*, *>)
      Types.INT_ARRAY_BY_ZERO -> this.compare(lhs as IntArray, rhs as IntArray)

      Types.RANGE_BY_START_ASC     -> this.compare(lhs as TaggedRange, rhs as TaggedRange)
      Types.RANGE_BY_START         -> this.compare(lhs as TaggedRange, rhs as TaggedRange)
      Types.DELIVERY_GROUP_ORDER   -> this.compare(lhs as AOAd, rhs as AOAd)
      Types.BYTE_ARRAY_BY_SIZE_ASC -> this.compare(lhs as ByteArray, rhs as ByteArray)
      Types.CHAT_ROOM_SELECT       -> this.compare(lhs as ChatRoom, rhs as ChatRoom)
      Types.ZORDER_DESC            -> this.compare(lhs as View, rhs as View)
      Types.ITEM_BY_HEIGHT         -> this.compare(lhs as ItemLayout, rhs as ItemLayout)
      Types.ITEM_BY_HEIGHT_DEF     -> this.compare(lhs as ItemLayout, rhs as ItemLayout)
      Types.MODIFIER_ORDER_ASC     -> this.compare(lhs as FocusModifier, rhs as FocusModifier)
      Types.SORT_KEY_BY_KEY_ASC    -> this.compare(lhs as SortKey, rhs as SortKey)
      Types.VIEW_HOLDER_ORDER      -> this.compare(lhs as ViewHolderEntry, rhs as ViewHolderEntry)
      Types.RANKED_ITEM1           -> this.compare(lhs as SortItem, rhs as SortItem)
      Types.CHARSET_BY_CANON_ASC   -> this.compare(lhs as Charset, rhs as Charset)
      Types.PAIR_BASE_ZERO_SCORE   -> this.comparePairByFloat(lhs as Pair<*, *>, rhs as Pair<*, *>)
      Types.DELIVERY_QUEUE_DEF     -> this.compare(lhs as AOAd, rhs as AOAd)
      Types.DELIVERY_DEF           -> this.compare(lhs as AOAd, rhs as AOAd)
      // Delegates to the element's own compareTo, so mixing kinds that cannot compare with each
      // other throws inside that call.
      Types.COMPARABLE_ORDER       -> this.compare(lhs as Comparable<Any>, rhs as Comparable<*>)
      Types.APPLICATION_ORDER      -> this.compare(lhs as EnvironmentHolder, rhs as EnvironmentHolder)
      Types.ORDERED_ITEM_ASC       -> this.compare(lhs as OrderedItem, rhs as OrderedItem)
      Types.PAIR_BASE_SCORE        -> this.comparePairByBoolean(lhs as Pair<*, *>, rhs as Pair<*, *>)
      Types.SIZEABLE_DESC          -> this.compare(lhs as Sizeable, rhs as Sizeable)
      Types.RANKED_ITEM2           -> this.compare(lhs as RankedItem, rhs as RankedItem)
      Types.VALUED_ORDER           -> this.compare(lhs as ValueHolder, rhs as ValueHolder)
      else -> this.compare(lhs as File, rhs as File)
    }
  }

  /**
   * Roots sort before non-roots and two non-roots tie. Between two roots, the ancestor chains of
   * their modifiers are compared at the first depth where the chains diverge.
   */
  private fun compare(lhs: FocusNode, rhs: FocusNode): Int
  {
    var result: Int

    if (FocusNodeChecks.isRoot(lhs) && FocusNodeChecks.isRoot(rhs))
    {
      var lhsModifier : FocusModifier? = FocusNodeUtils.getFocusModifier(lhs)
      var rhsModifier : FocusModifier? = FocusNodeUtils.getFocusModifier(rhs)

      // The same modifier on both sides, or null on both, counts as equal and skips the chain
      // walk.
      if (lhsModifier == rhsModifier)
      {
        result = 0
      }
      else
      {
        // Ancestor chains are stored root first, so index i is the same depth on both sides
        var lhsCount = 0
        // The array starts at 16 slots and doubles when full. Each modifier is written to index 0
        // after the others shift right, so once parent() returns null the outermost ancestor sits
        // at index 0.
        var lhsDepths = arrayOfNulls<FocusModifier?>(16)

        while (lhsModifier != null)
        {
          if (lhsDepths.size < lhsCount + 1)
          {
            lhsDepths = lhsDepths.copyOf(maxOf(lhsCount + 1, lhsDepths.size * 2))
          }
          if (lhsCount != 0)
          {
            System.arraycopy(lhsDepths, 0, lhsDepths, 1, lhsCount)
          }
          lhsDepths[0] = lhsModifier
          lhsCount++
          lhsModifier = lhsModifier.parent()
        }

        var rhsCount = 0
        var rhsDepths = arrayOfNulls<FocusModifier?>(16)

        while (rhsModifier != null)
        {
          if (rhsDepths.size < rhsCount + 1)
          {
            rhsDepths = rhsDepths.copyOf(maxOf(rhsCount + 1, rhsDepths.size * 2))
          }
          if (rhsCount != 0)
          {
            System.arraycopy(rhsDepths, 0, rhsDepths, 1, rhsCount)
          }
          rhsDepths[0] = rhsModifier
          rhsCount++
          rhsModifier = rhsModifier.parent()
        }

        // Example: chains [R, A, B] and [R, C] give count 1. Index 0 matches and index 1 differs,
        // so common is 1 and the depth of A is compared with the depth of C.
        var common = -1
        var count = minOf(lhsCount - 1, rhsCount - 1)

        if (count >= 0)
        {
          for (iter in 0..count)
          {
            if (lhsDepths[iter] != rhsDepths[iter])
              { common = iter; break }
          }
        }

        // The chains do not diverge within the shorter one, for example when one modifier is an
        // ancestor of the other. This is reported and the pair treated as equal.
        if (common < 0)
        {
          ErrorReporter.report("Could not find a common ancestor between the two FocusModifiers.")
          result = 0
        }
        else
        {
          result = lhsDepths[common]!!.depth.compareTo(rhsDepths[common]!!.depth)
        }
      }
    }
    else if (FocusNodeChecks.isRoot(lhs))
    {
      result = -1
    }
    else if (FocusNodeChecks.isRoot(rhs))
    {
      result = 1
    }
    else
    {
      result = 0
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: BoundsProvider, rhs: BoundsProvider): Int
  {
    // Ascending orders by left, top, bottom, then right. Descending orders by right reversed, top,
    // bottom, then left reversed.
    return if (this.type == Types.BOUNDS_ASCENDING) compareBoundsAsc(lhs, rhs) else compareBoundsDesc(lhs, rhs)
  }

  private fun compareBoundsAsc(lhs: BoundsProvider, rhs: BoundsProvider): Int
  {
    val lhsBounds = lhs.bounds()
    val rhsBounds = rhs.bounds()

    var result = lhsBounds.left.compareTo(rhsBounds.left)

    if (result == 0)
    {
      result = lhsBounds.top.compareTo(rhsBounds.top)

      if (result == 0)
      {
        result = lhsBounds.bottom.compareTo(rhsBounds.bottom)

        if (result == 0)
        {
          result = lhsBounds.right.compareTo(rhsBounds.right)
        }
      }
    }

    return result
  }

  private fun compareBoundsDesc(lhs: BoundsProvider, rhs: BoundsProvider): Int
  {
    val lhsBounds = lhs.bounds()
    val rhsBounds = rhs.bounds()

    // Example: right edges 50 for lhs and 80 for rhs give 1, so the box reaching 80 comes first.
    // Equal right edges fall back to ascending top and bottom.
    var result = rhsBounds.right.compareTo(lhsBounds.right)

    if (result == 0)
    {
      result = lhsBounds.top.compareTo(rhsBounds.top)

      if (result == 0)
      {
        result = lhsBounds.bottom.compareTo(rhsBounds.bottom)

        if (result == 0)
        {
          result = rhsBounds.left.compareTo(lhsBounds.left)
        }
      }
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun comparePairByBounds(lhs: Pair<*, *>, rhs: Pair<*, *>): Int
  {
    // Only the first component is read, and it must be Bounds. Pairs order by top ascending, then
    // bottom ascending; the second component never affects the order.
    var result = (lhs.first as Bounds).top.compareTo((rhs.first as Bounds).top)

    if (result == 0)
    {
      result = (lhs.first as Bounds).bottom.compareTo((rhs.first as Bounds).bottom)
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: IntArray, rhs: IntArray): Int
  {
    return lhs[0] - rhs[0]
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: TaggedRange, rhs: TaggedRange): Int
  {
    return lhs.start.compareTo(rhs.start)
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: AOAd, rhs: AOAd): Int
  {
    // The arguments are swapped so the higher priority sorts first.
    return rhs.priority.compareTo(lhs.priority)
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: ByteArray, rhs: ByteArray): Int
  {
    // Shorter arrays sort first; equal lengths tie.
    return lhs.size - rhs.size
  }

  private fun compare(lhs: ChatRoom, rhs: ChatRoom): Int
  {
    var result = 0

    try
    {
      // A room's sort time is its last message's createdAt when there is one, else its own
      // createdAt. Example: times 100 and 200 give 1, so the newer room sorts first.
      var lhsTimestamp = lhs.createdAt
      var rhsTimestamp = rhs.createdAt

      if (lhs.lastMessage != null) { lhsTimestamp = lhs.lastMessage!!.createdAt }
      if (rhs.lastMessage != null) { rhsTimestamp = rhs.lastMessage!!.createdAt }

      if (lhsTimestamp != rhsTimestamp)
      {
        result = (if (lhsTimestamp < rhsTimestamp) 1 else -1)
      }
    }
    catch (exception: Exception)
    {
      // Any exception while reading the times leaves result at 0, so the pair ties instead of
      // aborting the sort.
      exception.printStackTrace()
    }

    return result
  }

  private fun compare(lhs: View, rhs: View): Int
  {
    // Higher elevation sorts first; equal elevations tie.
    val lhsZOrder = ViewCompat.getElevation(lhs)
    val rhsZOrder = ViewCompat.getElevation(rhs)

    var result = 0

    if (lhsZOrder > rhsZOrder)
    {
      result = -1
    }
    else if (lhsZOrder < rhsZOrder)
    {
      result = 1
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: ItemLayout, rhs: ItemLayout): Int
  {
    // The height difference is reduced to its sign, so layouts sort by ascending height and the
    // result is only ever -1, 0 or 1.
    return (lhs.bounds().height - rhs.bounds().height).sign.toInt()
  }

  private fun compare(lhs: FocusModifier, rhs: FocusModifier): Int
  {
    var result = lhs.zOrder.compareTo(rhs.zOrder)

    if (result == 0)
    {
      // Equal zOrder falls back to hashCode, so distinct modifiers with different hashes still get
      // a fixed order. Equal hashes tie.
      result = lhs.hashCode().compareTo(rhs.hashCode())
    }

    return result
  }

  private fun compareDescending(lhs: FocusModifier, rhs: FocusModifier): Int
  {
    // Only the zOrder step is reversed; the hashCode tie-break stays ascending.
    var result = rhs.zOrder.compareTo(lhs.zOrder)

    if (result == 0)
    {
      result = lhs.hashCode().compareTo(rhs.hashCode())
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: SortKey, rhs: SortKey): Int
  {
    return lhs.key - rhs.key
  }

  private fun compare(lhs: ViewHolderEntry, rhs: ViewHolderEntry): Int
  {
    var result: Int
    val lhsRecyclerView = lhs.recyclerView
    val rhsRecyclerView = rhs.recyclerView

    // Entries with a non-null recyclerView sort first. When both have one, or both lack one,
    // pinned entries come first, then higher section, then lower position.
    if ((lhsRecyclerView == null) == (rhsRecyclerView == null))
    {
      val lhsPinned = lhs.isPinned
      val rhsPinned = rhs.isPinned

      if (lhsPinned == rhsPinned)
      {
        // Example: sections 2 for lhs and 5 for rhs give 3, so the section-5 entry comes first.
        // Within one section, positions ascend.
        result = rhs.section - lhs.section

        if (result == 0)
        {
          result = lhs.position - rhs.position

          if (result == 0)
          {
            result = 0
          }
        }
      }
      else
      {
        if (lhsPinned) result = -1 else result = 1
      }
    }
    else
    {
      if (lhsRecyclerView == null) result = 1 else result = -1
    }

    return result
  }

  private fun compare(lhs: SortItem, rhs: SortItem): Int
  {
    // Lower rank sorts first.
    return lhs.rank - rhs.rank
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: Charset, rhs: Charset): Int
  {
    // Orders by canonical name, compared lexicographically and case-sensitively.
    return lhs.name().compareTo(rhs.name())
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun comparePairByFloat(lhs: Pair<*, *>, rhs: Pair<*, *>): Int
  {
    // The arguments are swapped, so second values sort in descending order. compareValues ranks
    // null lowest, so pairs whose second is null go last.
    return compareValues(rhs.second as Float?, lhs.second as Float?)
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: Comparable<Any>, rhs: Any): Int
  {
    return lhs.compareTo(rhs)
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: EnvironmentHolder, rhs: EnvironmentHolder): Int
  {
    // Level 8 when the Android framework classes are reachable, 3 otherwise
    var lhsLevel = 3
    var rhsLevel = 3

    // Both arguments must be AppEnvironmentHolder or the cast throws. The probe loads the class
    // without initializing it, and any exception keeps the level at 3.
    lhs as AppEnvironmentHolder
    try
    {
      Class.forName("android.app.Application", false, AppEnvironmentHolder::class.java.classLoader)
      lhsLevel = 8
    }
    catch (exception: Exception)
    {
    }

    rhs as AppEnvironmentHolder
    try
    {
      Class.forName("android.app.Application", false, AppEnvironmentHolder::class.java.classLoader)
      rhsLevel = 8
    }
    catch (exception: Exception)
    {
    }

    return lhsLevel - rhsLevel
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: OrderedItem, rhs: OrderedItem): Int
  {
    // Lower index sorts first.
    return lhs.index - rhs.index
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun comparePairByBoolean(lhs: Pair<*, *>, rhs: Pair<*, *>): Int
  {
    // Orders by the Boolean second component: null first, then false, then true.
    return compareValues(lhs.second as Boolean?, rhs.second as Boolean?)
  }

  private fun compare(lhs: Sizeable, rhs: Sizeable): Int
  {
    var result = 0

    // Larger size sorts first and equal sizes tie. size() may be called twice on each argument.
    if (lhs.size() > rhs.size())
    {
      result = -1
    }
    else if (!(lhs.size() >= rhs.size()))
    {
      result = 1
    }

    return result
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: RankedItem, rhs: RankedItem): Int
  {
    // Lower rank sorts first.
    return lhs.rank - rhs.rank
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: ValueHolder, rhs: ValueHolder): Int
  {
    // compareValues places a null value before any non-null value and otherwise uses the value's
    // own compareTo.
    return compareValues(lhs.value, rhs.value)
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun compare(lhs: File, rhs: File): Int
  {
    // Taking rhs minus lhs puts more recently modified files first. Mapping the Long difference to
    // -1, 0 or 1 avoids narrowing it to Int.
    val result = rhs.lastModified() - lhs.lastModified()

    return when
    {
      result < 0 -> -1
      result > 0 ->  1
      else       ->  0
    }
  }
}

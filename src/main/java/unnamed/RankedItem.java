/*
 * Interface for items that report an integer rank through getRank.
 */
package unnamed;

public interface RankedItem {
   int getRank();
}

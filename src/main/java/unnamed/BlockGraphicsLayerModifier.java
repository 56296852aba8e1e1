/*
 * A layout-modifier node that runs a block against a shared layer scope while drawing, and draws
 * the resulting layer only when the block leaves shouldDraw set. Measuring passes the child
 * through at its own size. The block runs inside a snapshot entered from the current one, and the
 * previous snapshot and its observer are put back afterward.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends BaseFocusNode implements NodeFactory, rx6 {
   public Function1 block;

   public BlockGraphicsLayerModifier(Function1 var1) {
      this.block = var1;
   }

   @Override
   public final void draw(cy6 var1) {
      ia5 var2 = FocusNodeUtils.requireNode(this, 2);
      z27 var3;
      boolean var4;
      // A cleared node reuses the layer and flag it already holds instead of running the block
      // again.
      if (var2.isCleared) {
         var3 = var2.layer;
         var4 = var2.shouldDraw;
      } else {
         // the layer scope is cached and reused between calls
         qj6 scope = AppUtil.mediaSession;
         if (scope == null) {
            AppUtil.mediaSession = new qj6();
         } else {
            scope.reset();
         }

         // The static field is read again because the branch above may have just created the
         // scope.
         scope = AppUtil.mediaSession;
         scope.scaleX = var2.owner.scaleX;
         scope.packedScale = CoreUtils.scalePackedFloats(var2.whitePoint);
         // The current snapshot's observer is kept so it can be restored along with that snapshot.
         MutableSnapshotState var6 = mla.currentSnapshot();
         Function1 var7;
         if (var6 != null) {
            var7 = var6.getObserver();
         } else {
            var7 = null;
         }

         MutableSnapshotState var8 = mla.enterSnapshot(var6);

         try {
            this.block.invoke(scope);
            Unit var9 = Unit.INSTANCE;
         } finally {
            // Restoring in finally puts the previous snapshot back even when the block throws.
            mla.restoreSnapshot(var6, var8, var7);
         }

         var3 = scope.layer;
         var4 = scope.shouldDraw;
      }

      if (var4) {
         LayerDrawer.drawLayer(var1, var3);
      }
   }

   @Override
   public final boolean isAutoMeasure() {
      return false;
   }

   @Override
   public final LayoutResult measure(LayoutScope var1, MeasurableNode var2, long var3) {
      // The child is measured with the incoming constraints, and this node reports exactly the
      // child's width and height.
      PlaceableNode var5 = var2.measure(var3);
      int var6 = var5.width;
      int var7 = var5.height;
      PlacementLambda var8 = new PlacementLambda(var5, this, (byte)4);
      return var1.layout(var6, var7, EmptyLineMap.INSTANCE, var8);
   }

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ")";
   }
}

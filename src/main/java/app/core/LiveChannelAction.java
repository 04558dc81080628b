/*
 * Zero-argument action bound to a view model and a live channel; kind picks which view model call
 * runs, and every case returns UnitValue.INSTANCE.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.jvm.functions.Function0;

public final class LiveChannelAction implements Function0 {
   public final int kind;
   public final LiveChannelEntity $channel;
   public final MainViewModel $viewModel;

   public LiveChannelAction(MainViewModel viewModel, LiveChannelEntity channel, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
      this.$channel = channel;
   }

   public final Object invoke() {
      // Kind 2 opens the channel and kind 3 plays it with false as the second argument; kinds 0, 1
      // and any value outside 0 to 3 all call updateChannelControl.
      switch (kind) {
         case 0:
            ((MainViewModel) this.$viewModel).updateChannelControl(this.$channel);
            return UnitValue.INSTANCE;
         case 1:
            ((MainViewModel) this.$viewModel).updateChannelControl(this.$channel);
            return UnitValue.INSTANCE;
         case 2:
            ((MainViewModel) this.$viewModel).openChannel(this.$channel);
            return UnitValue.INSTANCE;
         case 3:
            ((MainViewModel) this.$viewModel).playChannel(this.$channel, false);
            return UnitValue.INSTANCE;
         default:
            ((MainViewModel) this.$viewModel).updateChannelControl(this.$channel);
            return UnitValue.INSTANCE;
      }
   }
}

/*
 * One-argument function that casts its argument to IOException, checks it against null, sets the
 * host's errorFlag to true and returns the unit value.
 */
package app.ui;

import java.io.IOException;

public final class ErrorFlagSetter extends LambdaBase implements Function1 {
   final ErrorHandlerHost host;
   
   public ErrorFlagSetter(ErrorHandlerHost host) {
      super(1);
      this.host = host;
   }

   @Override
   public final Object invoke(Object error) {
      RuntimeSupport.checkNotNullParameter((IOException) error, "it");
      this.host.errorFlag = true;
      return UnitValue.INSTANCE;
   }
}

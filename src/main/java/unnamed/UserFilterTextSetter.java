/*
 * Each branch reads the activity's binding at call time and calls setText on one TextView. Any
 * Exception, such as a NullPointerException from a binding or view that is not set, is caught and
 * only its stack trace is printed. A failed write therefore leaves the label as it was and never
 * reaches the caller.
 */
package unnamed;


import emotion.onekm.ui.photo.UserFilterActivity;

/**
 * Writes a text value into one of two labels on the filter screen, my location or the preferred
 * location, as UserFilterActivity names them in its binding. The mode, fixed at
 * construction, picks which label.
 */
public final class UserFilterTextSetter implements TextValueCallback {
    public final byte mode;
    public final UserFilterActivity activity;

    public UserFilterTextSetter(UserFilterActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void updateText(String text) {
        // Modes 0 and 3 write the my-location label. Modes 1, 2 and 4, and any other value, write
        // the preferred-location label.
        switch (this.mode) {
            case 0: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.myLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.preferredLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.preferredLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.myLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.preferredLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // An out-of-range mode still writes the preferred-location label rather than doing
            // nothing.
            default: {
                UserFilterActivity owner = this.activity;
                int value = UserFilterActivity.DEFAULT_VALUE;
                try {
                    owner.binding.preferredLocationTextview.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}

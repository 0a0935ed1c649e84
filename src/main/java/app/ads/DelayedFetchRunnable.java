/*
 * Posted by ConfigResponseListener to move the splash screen on to its next screen once the delay
 * has passed.
 */
package app.ads;

public class DelayedFetchRunnable implements Runnable {
    public final ConfigResponseListener owner;

    public DelayedFetchRunnable(ConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.showNextScreen();
    }
}

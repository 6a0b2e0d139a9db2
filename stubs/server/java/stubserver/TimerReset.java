/* Test harness (stubs/server): a Robolectric plugin run at the start of each test's setup. */
package stubserver;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class TimerReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // the app's RxJava timers outlive a test; a tick landing in the next test's setup relays a screen with no app
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
    }
}

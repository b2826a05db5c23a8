/*
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: there is no GL view
 * and no GL thread, so runOnGLThread runs the runnable on the calling thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}

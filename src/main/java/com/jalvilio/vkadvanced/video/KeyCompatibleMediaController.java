/*
 * Extends MediaController so that D-pad left/right and the media fast-forward/rewind keys seek 5
 * seconds forward or back and show the controller, when the player allows it.
 */
package com.jalvilio.vkadvanced.video;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.MediaController;

public class KeyCompatibleMediaController extends MediaController {

    private MediaPlayerControl control;
    public KeyCompatibleMediaController(Context context) {
        super(context);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        // The player is kept because key handling below needs it, so setMediaPlayer must be called
        // before any key event reaches this controller.
        this.control = player;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (control.canSeekForward() && (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // Seeks only on key down, but the key-up event is consumed too, so the base controller
            // sees neither.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                control.seekTo(control.getCurrentPosition()+5000);
                show();
            }
            return true;
        }
        if (control.canSeekBackward() && (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                control.seekTo(control.getCurrentPosition()-5000);
                show();
            }
            return true;
        }
        // Other keys, and seek keys the player cannot use, fall back to the default handling.
        return super.dispatchKeyEvent(event);
    }
}

// Stand-in for the Unity engine's player activity, which is not rebuilt here:
// a plain view stands where the game would draw.
package sk.phx.skeeball;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}

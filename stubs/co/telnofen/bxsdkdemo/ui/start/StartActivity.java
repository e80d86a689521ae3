// Stand-in for the SDK's start screen, which this project does not hold: GuideActivity.startSDK()
// hands over to it. It only shows that it has opened.
package co.telnofen.bxsdkdemo.ui.start;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("StartActivity");
        setContentView(textView);
    }
}

/*
 * Shows a full-screen ad image for up to six seconds, then opens MainActivity and closes itself.
 * The image URL comes from the "adUrl" extra and is loaded with Glide. Tapping the image, when a
 * "docUrl" extra is present, opens MainActivity with WebViewActivity stacked on top. The skip
 * label and the countdown's own end both leave through the timer's onFinish. The isAdClick flag
 * stops that path from starting MainActivity again after a tap.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.main.MainActivity;

import com.bumptech.glide.Glide;

public class AdActivity extends BaseActivity {
    private ImageView image_ad;
    private String adUrl = "";
    private String docUrl = "";
    private CountDownTimer timer;
    private TextView textView;
    /**
     * Set once the ad is tapped, so onFinish skips its own launch of the main screen.
     */
    private boolean isAdClick=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad);
        image_ad=(ImageView)getViewById(R.id.image_ad);
        textView=(TextView)getViewById(R.id.finish);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops further ticks, and calling onFinish directly then takes
                // the same exit as a natural timeout.
                timer.cancel();;
                timer.onFinish();
            }
        });
        this.adUrl=getIntent().getStringExtra("adUrl");
        this.docUrl=getIntent().getStringExtra("docUrl");
        // With a missing or empty adUrl the image stays blank, but the countdown still runs and
        // exits as usual.
        if(!TextUtils.isEmpty(adUrl)){
            Glide.with(this).load(adUrl).into(image_ad);
        }
        image_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(docUrl)){
                    isAdClick= true;
                    Intent mainIntent = new Intent(AdActivity.this,MainActivity.class);
                    Intent webIntent = new Intent(AdActivity.this,WebViewActivity.class);
                    webIntent.putExtra("WebViewUrl",docUrl);
                    // The last intent ends up on top, so pressing back from the web page lands on
                    // MainActivity rather than the ad.
                    Intent[] intents = {mainIntent,webIntent};
                    startActivities(intents);
                    finish();
                }
            }
        });
        initTimer();

    }

    /**
     * Left empty so the back key cannot leave this screen; only the timer, the skip label or an ad
     * tap exits it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initTimer(){
        // The timer runs for 6000 ms and ticks every 1000 ms. If a tick arrives with 900 ms left,
        // 900/1000 truncates to 0, so the tick cancels the timer and runs onFinish itself.
        timer = new CountDownTimer(6000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = ((int)(millisUntilFinished/1000));
                if(time<1){
                    cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                if(!isAdClick){
                    textView.setVisibility(View.GONE);
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        };
        timer.start();
    }
}

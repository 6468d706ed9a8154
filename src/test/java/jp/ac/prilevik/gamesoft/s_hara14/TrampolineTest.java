/*
 * Launches the launcher activity under Robolectric, runs the view's frames by advancing the main
 * looper clock, and touches the view directly. The tests check default and saved high scores, that
 * pause stops and resume restarts frames, ScoreLoad after pause and stop, the effect of touches,
 * and rank insertion.
 */
package jp.ac.prilevik.gamesoft.s_hara14;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TrampolineTest {
	Context x=RuntimeEnvironment.getApplication();
	ActivityController<Trampoline> c;
	TPView v;

	void launch(){ //as the launcher does
		Intent i=x.getPackageManager().getLaunchIntentForPackage(x.getPackageName());
		assertEquals(Trampoline.class.getName(),i.getComponent().getClassName());
		c=Robolectric.buildActivity(Trampoline.class,i).setup();
		v=c.get().tpView;
	}
	void touch(){
		// Action 0 is ACTION_DOWN.
		v.dispatchTouchEvent(MotionEvent.obtain(0,0,0,0,0,0));
	}
	int idle(){ //no touch, to game over
		// At start speed 20 with 0.8 damping, bounces die out well within 12 s of 30 ms frames.
		ShadowLooper.idleMainLooper(12,TimeUnit.SECONDS);
		return v.Score;
	}
	int play(boolean early){ //touch before landing; early: also when rising
		for(int n=300;n>0&&!v.over;n--){
			// && binds before ||. In early mode the touch while rising uses up tc without a kick,
			// so the landing touch is ignored and the score equals an untouched game.
			if(early&&v.v>0||v.v<0&&v.y<v.ih)touch();
			ShadowLooper.idleMainLooper(30,TimeUnit.MILLISECONDS);
		}
		return v.Score;
	}

	@Test public void start(){
		launch();
		assertArrayEquals(new int[]{100000,75000,50000,25000,10000},v.HScore);
		assertSame(v,((ViewGroup)c.get().findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(100000,c.get().ScoreLoad());
	}
	@Test public void load(){
		x.getSharedPreferences("pref",0).edit().putInt("score1",5).putInt("score2",4).putInt("score3",3).putInt("score4",2).putInt("score5",1).commit();
		launch();
		assertArrayEquals(new int[]{5,4,3,2,1},v.HScore);
	}
	@Test public void pauseStop(){
		launch();
		v.HScore=new int[]{9,8,7,6,5};
		c.pause();
		assertEquals(9,c.get().ScoreLoad());
		float y=v.y;
		play(false);
		assertEquals(y,v.y,0);
		c.resume();
		play(false);
		assertNotEquals(y,v.y,0);
		c.pause();
		v.HScore[0]=10;
		c.stop();
		assertEquals(10,c.get().ScoreLoad());
	}
	@Test public void touches(){
		launch();
		int s=idle();
		touch(); //plays again
		assertEquals(s,play(true));
		touch();
		assertTrue(play(false)>s);
	}
	@Test public void rank(){
		launch();
		int s=idle();
		v.HScore=new int[]{s+2,s+1,s-1,s-2,s-3};
		touch();
		idle();
		assertArrayEquals(new int[]{s+2,s+1,s,s-1,s-2},v.HScore);
		v.draw(new Canvas(Bitmap.createBitmap(9,9,Bitmap.Config.ARGB_8888)));
		// Every entry beats s, so the table must stay unchanged.
		int[] h={s+5,s+4,s+3,s+2,s+1};
		v.HScore=h.clone();
		touch();
		idle();
		assertArrayEquals(h,v.HScore);
	}
}

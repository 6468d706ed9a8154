/*
 * Hosts a full-screen game view whose five high scores are kept in the private preferences store
 * "pref" under keys score1 to score5. onCreate reads them into the view's HScore array, onPause
 * and onStop write that array back, and onPause and onResume forward to the view's pause and
 * resume.
 */
package jp.ac.prilevik.gamesoft.s_hara14;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public class Trampoline extends Activity {
	TPView tpView=null;
	int SC1,SC2,SC3,SC4,SC5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The view must exist before the assignments below, since the loaded scores go straight
		// into its HScore array.
		tpView=new TPView(this);
		//プリファレンスをロード
		SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE); //PrfDB Name=pref
		// Defaults apply only when a key is absent, as on first launch, giving the descending
		// table 100000, 75000, 50000, 25000, 10000.
		SC1=pref.getInt("score1", 100000);
		SC2=pref.getInt("score2", 75000);
		SC3=pref.getInt("score3", 50000);
		SC4=pref.getInt("score4", 25000);
		SC5=pref.getInt("score5", 10000);
		tpView.HScore[0]=SC1;
		tpView.HScore[1]=SC2;
		tpView.HScore[2]=SC3;
		tpView.HScore[3]=SC4;
		tpView.HScore[4]=SC5;
		Log.d("HS","HS1="+SC1); //ログに表示
		Log.d("HS","HS2="+SC2); //ログに表示
		Log.d("HS","HS3="+SC3); //ログに表示
		Log.d("HS","HS4="+SC4); //ログに表示
		Log.d("HS","HS5="+SC5); //ログに表示
		// The view becomes the screen only after its scores are filled in.
		setContentView(tpView);
	}
	protected void onPause() {
		//値を保存
		super.onPause();
		SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE); //PrfDB Name=pref
		SharedPreferences.Editor e = pref.edit();
		e.putInt("score1", tpView.HScore[0]); //PrfDBにハイスコアをセーブ
		e.putInt("score2", tpView.HScore[1]);
		e.putInt("score3", tpView.HScore[2]);
		e.putInt("score4", tpView.HScore[3]);
		e.putInt("score5", tpView.HScore[4]);
		// commit writes synchronously, so the scores are stored before the view is paused on the
		// next step.
		e.commit();

		tpView.pause();
	}
	protected void onResume() {
		super.onResume();
		tpView.resume();
	}

	protected void onStop(){
		//値を保存
		super.onStop();
		SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE); //PrfDB Name=pref
		SharedPreferences.Editor e = pref.edit();
		e.putInt("score1", tpView.HScore[0]); //PrfDBにハイスコアをセーブ
		e.putInt("score2", tpView.HScore[1]);
		e.putInt("score3", tpView.HScore[2]);
		e.putInt("score4", tpView.HScore[3]);
		e.putInt("score5", tpView.HScore[4]);
		e.commit();

		Log.d("HS","HS1="+SC1);
		Log.d("HS","HS2="+SC2);
		Log.d("HS","HS3="+SC3);
		Log.d("HS","HS4="+SC4);
		Log.d("HS","HS5="+SC5);
	}
	/**
	 * Returns only the top score, falling back to 100000 when nothing has been saved yet.
	 */
	public int ScoreLoad(){
		//値を読み込む
		SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE); //PrfDB Name=pref
		int score = pref.getInt("score1", 100000); //PrfDBから読み込み 無ければ100000を返す
		score = pref.getInt("score1", 100000);     //一応2個あるけど使うのは1個だけ
		return score;
	}
}

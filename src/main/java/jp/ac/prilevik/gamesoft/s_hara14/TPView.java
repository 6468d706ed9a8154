/*
 * Runs a trampoline game: run() repeats every 30 ms via postDelayed, lowering speed by 1 per
 * frame, moving the figure and tracking the bounce's peak. On each landing it adds that peak to
 * Score and rebounds at 0.8 of its speed, or at 1.2 of it (capped at m) if a touch set kick just
 * before landing. Only the first touch per bounce counts (tc). When rebound speed drops to 1 or
 * less, end() ranks Score, onDraw shows the table, and a touch restarts.
 */
package jp.ac.prilevik.gamesoft.s_hara14;

import android.content.Context;
import android.graphics.*;
import android.view.MotionEvent;
import android.view.View;

public class TPView extends View implements Runnable {
	int[] HScore=new int[5];
	int Score,ih;
	float y,v,hi; //高さ,速さ,最高点
	boolean kick,tc,over;
	Bitmap tp,fade;
	Paint p=new Paint();
	public TPView(Context c) {
		super(c);
		tp=BitmapFactory.decodeResource(getResources(),R.drawable.ic_tp);
		fade=BitmapFactory.decodeResource(getResources(),R.drawable.fade);
		ih=tp.getHeight();
		p.setTextSize(24);
		start();
	}
	void start(){
		Score=0;y=hi=0;v=20;
		kick=tc=over=false;
	}
	public void pause(){
		removeCallbacks(this);
	}
	public void resume(){
		postDelayed(this,30);
	}
	public void run(){
		if(!over){
			v-=1; //重力
			y+=v;
			if(y>hi)hi=y;
			if(y<=0&&v<0){ //着地
				y=0;
				Score+=(int)hi;
				hi=0;
				// Rising from speed v gains about v²/2 height, so m is the speed that peaks near
				// the top of the screen.
				float m=(float)Math.sqrt(2*(getHeight()-20-ih));
				v=kick?Math.min(-v*1.2f,m):-v*0.8f;
				kick=tc=false;
				if(v<=1)end();
			}
		}
		invalidate();
		postDelayed(this,30);
	}
	void end(){
		over=true;
		for(int i=0;i<5;i++)if(Score>HScore[i]){
			// Shifts entries i to 3 down one slot and drops the last, keeping the table
			// descending.
			System.arraycopy(HScore,i,HScore,i+1,4-i);
			HScore[i]=Score;
			break;
		}
	}
	public boolean onTouchEvent(MotionEvent e){
		if(e.getAction()==MotionEvent.ACTION_DOWN){
			if(over)start();
			else if(!tc){
				tc=true;
				kick=v<0&&y<ih; //着地の直前なら蹴る
			}
		}
		return true;
	}
	protected void onDraw(Canvas c){
		int w=getWidth(),g=getHeight()-20;
		p.setColor(Color.CYAN);
		c.drawRect(w/4,g,w*3/4,g+10,p); //トランポリン
		c.drawBitmap(tp,(w-tp.getWidth())/2,g-ih-y,null);
		p.setColor(Color.WHITE);
		if(over){
			c.drawBitmap(fade,null,new Rect(0,0,w,g+20),null);
			c.drawText("GAME OVER  "+Score,20,40,p);
			for(int i=0;i<5;i++)c.drawText((i+1)+": "+HScore[i],20,80+i*30,p);
		}else c.drawText("Score "+Score+"  High "+HScore[0],10,30,p);
	}
}

/*
 * Builds a list footer from footer_layout and switches it between a spinner, a hint text or
 * hidden, according to a LoadingState. The constructor inflates the view once and starts it at
 * Idle. Callers attach the view from getView and then drive it only through setState.
 */
package cn.sylatec.heptodin.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sylatec.heptodin.R;

/**
 * 下拉刷新的footLayout
 */
public class LoadingFooter {
	/**
	 * Starts as null, so the constructor's setState(Idle) passes the inequality check and hides
	 * the view.
	 */
	private LoadingState state;
	private View view;
	
	/**进度条*/
	private ProgressBar progressBar;
	/**提示文本*/
	private TextView hintText;
	
	
	public LoadingFooter(LayoutInflater inflater){
		view = inflater.inflate(R.layout.footer_layout,null);
		progressBar = (ProgressBar) this.view.findViewById(R.id.footer_loading);
		hintText = (TextView) this.view.findViewById(R.id.footer_text);
		
		setState(LoadingState.Idle);
	}
	
	public View getView(){
		return view;
	}
	
	
	/**设置刷新状态*/
	public void setState(LoadingState newState){
		// Calling again with the current state does nothing. For example, if something else hides
		// the view while the state is Loading, a later setState(Loading) will not show it again.
		if (state!=newState){
			state = newState;
			
			// The view is shown first; only the default branch hides it again.
			view.setVisibility(View.VISIBLE);
			
			switch(newState){
			case Loading:
				hintText.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				break;
			case NetError:
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.net_error);
				progressBar.setVisibility(View.GONE);
				break;
			case TheEnd:
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.pulldown_footer_end);
				progressBar.setVisibility(View.GONE);
				break;
			// Idle is the only constant that reaches this branch, so Idle hides the whole footer.
			default:
				view.setVisibility(View.GONE);
				break;
			}
		}
	}
	
	public LoadingState getState(){
		return state;
	}
	
}

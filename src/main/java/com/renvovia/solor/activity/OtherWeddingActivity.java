/*
 * Shows the steps of one plot, keyed by the PlotSN intent extra, and sends the step actions:
 * start, stop, delete, move to top and save a new order. Each resume reloads the plot detail with
 * a GET. parsePlotDetail stores the result in plot and steps and builds an OtherWeddingAdapter
 * over that same steps list. Every request method sets requestType just before netWork, and
 * parserJson routes the reply by that field, so only the kind of the most recent request is
 * remembered. Delete and move-to-top reload the plot on an OK reply, and a sequence save reloads
 * on any parsed reply, instead of editing steps locally.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotDetailFormModel;
import com.renvovia.solor.formmodel.PlotStepCancelWFormModel;
import com.renvovia.solor.formmodel.PlotStepNextWFormModel;
import com.renvovia.solor.formmodel.PlotStepRemoveWFormModel;
import com.renvovia.solor.formmodel.PlotStepTopFormModel;
import com.renvovia.solor.formmodel.StepNewSeqFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.view.draglist.DragListAdapter;
import com.renvovia.solor.view.draglist.DragListView;
import com.renvovia.solor.viewmodel.PlotDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class OtherWeddingActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;

	private LinearLayout contentLayout;

	private ProgressBar loadingBar;

	private ImageButton backButton;

	private SwipeMenuListView stepListView;

	private OtherWeddingAdapter stepAdapter;

	private RelativeLayout emptyLayout;

	private ImageButton plannerButton;

	private ImageButton personnelButton;

	private ImageButton createPlanButton;

	/**
	 * The last parsed plot detail, null until the first successful parse. The step actions and
	 * buttons read its PlotSN and PlannerSN.
	 */
	PlotDetailViewModel plot;

	/**
	 * The same list object as plot.Steps, shared with the current adapter, so a changed StepStatus
	 * shows after notifyDataSetChanged.
	 */
	private List<PlotDetailViewModel.PlotStepPartModel> steps;

	private DragListView dragListView;

	/**
	 * 显示可排序列表
	 */
	final void showDragList() {
		// Swaps the empty layout for the drag list. The click listener is attached even when plot
		// or its Steps is null, and in that case no adapter is set.
		emptyLayout.setVisibility(View.GONE);
		dragListView.setVisibility(View.VISIBLE);
		dragListView.setOnItemClickListener(new OtherWeddingItemClickListener(
				this));
		if (plot != null) {
			if (plot.Steps != null) {
				steps = plot.Steps;
				DragListAdapter dragAdapter = new DragListAdapter(context,
						steps);
				dragListView.setAdapter(dragAdapter);
			}
		}

	}

	/**
	 * 保存结果
	 * 
	 * @param jsonStr
	 */
	private void saveSequenceResult(String jsonStr) {
		// Any parsed message, whatever its Code, returns to the normal view and reloads the plot.
		// A body that parses to null leaves the drag list showing.
		JsonMsg jsonMsg = ParserJsonUtils.parserJson(jsonStr);
		if (jsonMsg != null) {
			emptyLayout.setVisibility(View.VISIBLE);
			dragListView.setVisibility(View.GONE);
			loadPlotDetail();

		}

	}

	private void parsePlotDetail(String jsonStr) {
		LogUtils.i("======parserJsonToAdapter========" + jsonStr);
		if (jsonStr != null) {
			plot = ParserJsonUtils.parserJson(jsonStr,
					PlotDetailViewModel.class, this);

			// A plot with no steps is treated like a failed load: the spinner is hidden, but the
			// content stays invisible as loadPlotDetail left it.
			if (plot == null || plot.Steps == null || plot.Steps.size() <= 0) {
				loadingBar.setVisibility(View.GONE);
				RenvoViaApplication.showToast("加载失败");
			} else {
				// 绑定界面数据
				titleText.setText(plot.PlotTitle);
				steps = plot.Steps;
				// A new adapter is built on every load, so the positions passed back to the step
				// methods refer to this latest steps list.
				stepAdapter = new OtherWeddingAdapter(this, steps, this);
				stepListView.setAdapter(stepAdapter);
				contentLayout.setVisibility(View.VISIBLE);
				stepListView.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.GONE);

				// The swipe menu depends on the AccountType intent extra, while initView checks
				// the application's account type for the create-plan button; value 4 enables each.
				if (getIntent().getIntExtra("AccountType", -1) == 4) {
					// 注册侧滑菜单
					WeddingSwipeMenuCreator creator = new WeddingSwipeMenuCreator(
							this);

					stepListView.setMenuCreator(creator);
					stepListView
							.setOnMenuItemClickListener(new OtherWeddingMenuClickListener(
									this));

				}
			}

		}

	}

	/**
	 * 加载流程详情
	 */
	public void loadPlotDetail() {
		// Content stays hidden and the spinner shown until parsePlotDetail makes them visible
		// again; a failed load only hides the spinner.
		contentLayout.setVisibility(View.INVISIBLE);
		stepListView.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		String plotSN = getIntent().getStringExtra("PlotSN");
		PlotDetailFormModel form = new PlotDetailFormModel();
		form.PlotSN = plotSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		// Set before netWork so that parserJson hands the reply to parsePlotDetail.
		requestType = PlotDetailReq;
		netWork(NetWorkType.GET, form);
	}

	/**
	 * Holds one of the request codes below, zero through five. parserJson switches on it, so every
	 * new code needs a matching case there.
	 */
	private int requestType = 0;

	private final int PlotDetailReq = 0;

	private final int DeleteStepReq = 1;

	private final int StartStepReq = 2;

	private final int StopStepReq = 3;

	private final int StepToTopReq = 4;

	private final int SaveStepReqSequence = 5;

	/**
	 * Status 2 starts the step and any other value stops it. The local StepStatus is changed right
	 * after sending, without waiting for the reply. handleStepStatusResult only shows a toast on
	 * failure and does not restore the old status.
	 */
	public void updateStepStatus(int position, int status) {

		if (status == 2) {// 开始
			PlotStepNextWFormModel form = new PlotStepNextWFormModel();
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			form.PlotSN = plot.PlotSN;
			form.StepSN = steps.get(position).StepSN;
			requestType = StartStepReq;
			netWork(NetWorkType.GET, form);
			steps.get(position).StepStatus = 2;
		} else {// 结束
			PlotStepCancelWFormModel form = new PlotStepCancelWFormModel();
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			form.PlotSN = plot.PlotSN;
			form.StepSN = steps.get(position).StepSN;
			requestType = StopStepReq;
			netWork(NetWorkType.GET, form);
			steps.get(position).StepStatus = 1;
		}
		// Redraws the list with the status set locally: a start sets 2 and a stop sets 1.
		stepAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示图片
	 * 
	 * @param imageLayout
	 * @param imgs
	 */
	public void showImages(LinearLayout imageLayout,
			List<PlotDetailViewModel.Imagess> imgs) {
		// 动态添加图片
		final List<String> pictures = new ArrayList<String>();
		// Expects imageLayout to have at least four ImageView children. With two images, children
		// 0 and 1 show pictures and children 2 and 3 are hidden; images past the fourth are
		// ignored.
		for (int j = 0; j < 4; j++) {
			ImageView iv = (ImageView) imageLayout.getChildAt(j);
			if (j < imgs.size()) {
				iv.setVisibility(View.VISIBLE);
				IVUtils.setPicture(iv, imgs.get(j).ImageUrl);
				// pictures collects ImageSN values in child order, and each click listener
				// receives its child index j along with this list.
				pictures.add(imgs.get(j).ImageSN);
				iv.setOnClickListener(new OtherWeddingImageClickListener(this,
						j, pictures));

			} else {
				iv.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 处理删除结果
	 * 
	 * @param jsonStr
	 */
	public void handleDeleteResult(String jsonStr) {
		JsonMsg msg = ParserJsonUtils.parserJson(jsonStr);
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			RenvoViaApplication.showToast("删除成功");
			loadPlotDetail();
		} else if (msg != null) {
			RenvoViaApplication.showToast(msg.Message);
		}

	}

	/**
	 * 保存最新流程的顺序
	 */
	public void saveSequence() {
		// The drag list's sequence is sent in its toString form. Without a sequence, nothing is
		// sent and the drag list is closed.
		if (dragListView != null && dragListView.sequence != null) {
			StepNewSeqFormModel form = new StepNewSeqFormModel();
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			form.PlotSN = plot.PlotSN;
			form.Sequence = dragListView.sequence.toString();
			requestType = SaveStepReqSequence;
			netWork(NetWorkType.POST, form);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			dragListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 移动置项
	 * 
	 * @param position
	 * @param stepTop
	 */
	public void moveStepToTop(int position, int stepTop) {
		// stepTop is passed through unchanged. The list only changes once handleStepTopResult
		// reloads on an OK reply.
		PlotStepTopFormModel form = new PlotStepTopFormModel();
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		form.StepSN = steps.get(position).StepSN;
		form.PlotSN = plot.PlotSN;
		form.StepTop = stepTop;
		requestType = StepToTopReq;
		netWork(NetWorkType.POST, form);
	}

	/**
	 * 处理开始/结束流程的结果，失败时提示
	 * 
	 * @param jsonStr
	 */
	public void handleStepStatusResult(String jsonStr) {
		JsonMsg msg = ParserJsonUtils.parserJson(jsonStr);
		// Only a parsed non-OK reply is reported. Success needs no action because updateStepStatus
		// already changed the status locally.
		if (msg != null && !"OK".equalsIgnoreCase(msg.Code)) {
			RenvoViaApplication.showToast(msg.Message);
		}

	}

	/**
	 * 删除流程
	 * 
	 * @param position
	 */
	public void delete(int position) {
		PlotStepRemoveWFormModel form = new PlotStepRemoveWFormModel();
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		form.PlotSN = plot.PlotSN;
		// Nothing is removed locally; handleDeleteResult reloads the plot on an OK reply.
		form.StepSN = steps.get(position).StepSN;
		requestType = DeleteStepReq;
		LogUtils.i("=====删除1=======");
		netWork(NetWorkType.GET, form);

	}

	@Override
	public void initView() {
		setContentView(R.layout.other_wedding_activity);

		titleText = (TextView) findViewById(R.id.layout_title_textview);
		backButton = (ImageButton) findViewById(R.id.left_button);
		stepListView = (SwipeMenuListView) findViewById(R.id.plot_listview);
		plannerButton = (ImageButton) findViewById(R.id.wedding_planner_Ib);
		personnelButton = (ImageButton) findViewById(R.id.wedding_personnel_Ib);
		createPlanButton = (ImageButton) findViewById(R.id.wedding_plan_Ib);

		// Account type 4 is the only value that shows the create-plan button.
		if (RenvoViaApplication.getAccountType() == 4) {
			createPlanButton.setVisibility(View.VISIBLE);
		} else {
			createPlanButton.setVisibility(View.GONE);
		}

		emptyLayout = (RelativeLayout) findViewById(R.id.plotListEmptyLayout);
		dragListView = (DragListView) findViewById(R.id.drag_ListView);

		contentLayout = (LinearLayout) findViewById(R.id.lay_socrllview);
		loadingBar = (ProgressBar) findViewById(R.id.loadBar_water);

		// 人员按钮
		personnelButton.setOnClickListener(this);
		plannerButton.setOnClickListener(this);
		createPlanButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.left_button:
			onBackPressed();
			break;
		case R.id.wedding_plan_Ib:
			intent = new Intent(context, CreateItemPlanActivity.class);
			intent.putExtra("plotSN", plot.PlotSN);
			break;
		case R.id.wedding_planner_Ib:
			// PlannerSN 0 means the plot has no planner. An account whose intent AccountType is 4
			// then opens its own planner page using the application's PlannerSN, and anyone else
			// gets a toast.
			if (plot.PlannerSN == 0) {// 查询自己是否是统筹师
				if (getIntent().getIntExtra("AccountType", -1) == 4) {// 统筹师查看自己的信息
					intent = new Intent(this, PlannerDataActivity.class);
					intent.putExtra("PlannerSN", RenvoViaApplication.getPlannerSN());
					intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
					startActivity(intent);
					// Returns early because this branch has already started its activity and must
					// skip the shared startActivity below.
					return;
				} else {
					RenvoViaApplication.showToast("暂时没有统筹师");
					return;
				}
			}
			intent = new Intent(this, PlannerDataActivity.class);
			intent.putExtra("PlannerSN", plot.PlannerSN);
			intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
			break;
		case R.id.wedding_personnel_Ib:
			intent = new Intent(this, PersonnelManageActivity.class);
			intent.putExtra("PlotSN", plot.PlotSN);
			intent.putExtra("IsSelf", false);
			intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
			break;
		}
		// The back button leaves intent null, so only the three navigation buttons start an
		// activity.
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Reloading here refreshes the steps each time the screen comes back into view.
		loadPlotDetail();
	}

	@Override
	public void parserJson(String jsonStr) {
		if (jsonStr != null) {
			switch (requestType) {
			case PlotDetailReq:
				parsePlotDetail(jsonStr);
				break;
			case DeleteStepReq:
				handleDeleteResult(jsonStr);
				break;
			case StartStepReq:
			case StopStepReq:
				handleStepStatusResult(jsonStr);
				LogUtils.i("====Finsh======="+jsonStr);
				break;
			case StepToTopReq:
				handleStepTopResult(jsonStr);
				break;
			case SaveStepReqSequence:
				saveSequenceResult(jsonStr);
				break;
			}
		} else {
			// A null reply hides the spinner whichever request was pending.
			loadingBar.setVisibility(View.INVISIBLE);
			RenvoViaApplication.showToast("出现异常");
		}
	}

	/**
	 * 处理置顶结果
	 * 
	 * @param jsonStr
	 */
	private void handleStepTopResult(String jsonStr) {
		JsonMsg msg = ParserJsonUtils.parserJson(jsonStr);
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			// 加载网络信息
			loadPlotDetail();
		} else if (msg != null) {
			RenvoViaApplication.showToast(msg.Message);
		}

	}
}

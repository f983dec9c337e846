/*
 * Shows one plan step's title, image strip and comment list, and puts newly posted comments at the
 * top. setStepAndPlot must store the plot and step SNs, and initView must run, before initData
 * binds the send button and sends the listing request. Every reply returns through parserJson,
 * where the mode field decides whether it is read as the whole step listing or as one new comment.
 * Listeners receive this fragment and use its package-private fields; CommentTouchListener, for
 * example, resets commentInput's hint.
 */
package com.renvovia.solor.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.EditWeddingPlanActivity;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotCentListFormModel;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotCentListViewModel;
import com.renvovia.solor.viewmodel.PlotStepCreateViewModel.PlotImageListPartModel;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment03 extends BaseFragment {

	String parentSN;
	String commentText;
	String plotSN;
	String stepSN;

	private TextView commentCountView;
	private ListView commentList;// 评论列表
	private PlotCentListAdapter commentAdapter;
	List<PlotCentListViewModel.PlotCentListPartModel> comments;
	private LinearLayout imageContainer;
	private ImageView sendButton;
	EditText commentInput;
	private EditText titleView;

	LinearLayout commentContainer;
	private ScrollView scrollView;
	boolean topLevelComment = true;

	private List<PlotImageListPartModel> planImages;
	/**
	 * Pixel sizes converted from 6 dp and 66 dp in initData, used as each step image's padding and
	 * square side.
	 */
	private int imageMargin;
	private int imageSize;
	/**
	 * INITIAL_MODE makes parserJson read a full listing; any other mode value makes it read one
	 * posted comment.
	 */
	private static int INITIAL_MODE = 0;
	static int COMMENT_MODE = 1;
	int mode = INITIAL_MODE;
	int atAccountSN;

	int userId;
	String atNote;
	String atCode;

	@Override
	public void initData() {
		bindEvents();
		imageMargin = DensityUtils.dip2px(getActivity(), 6.0f);
		imageSize = DensityUtils.dip2px(getActivity(), 66.0f);
		PlotCentListFormModel form = new PlotCentListFormModel();
		form.PlotSN = plotSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.StepSN = stepSN;
		form.Token = RenvoViaApplication.getToken();
		// Set before the request so the reply is parsed as the step listing.
		mode = INITIAL_MODE;
		netWork(NetWorkType.GET, form);
	}

	public void setStepAndPlot(String step, String plot) {
		stepSN = step;
		plotSN = plot;
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (mode == INITIAL_MODE) {
				PlotCentListViewModel model = ParserJsonUtils.parserJson(json,
						PlotCentListViewModel.class, context);
				if (model != null) {
					planImages = model.Images;
					// Each image becomes an imageSize square with imageMargin padding on its left
					// and bottom, added to imageContainer in list order.
					if (planImages != null && planImages.size() > 0) {
						for (int i = 0; i < planImages.size(); i++) {
							ImageView iv = new ImageView(context);
							IVUtils.setPicture(iv, planImages.get(i).ImageUrl);
							iv.setPadding(imageMargin, 0, 0, imageMargin);
							iv.setLayoutParams(new ViewGroup.LayoutParams(imageSize,
									imageSize));
							imageContainer.addView(iv);
						}
					}
					titleView.setText(model.Step.StepTitle);
					// Kept as the adapter's backing list, so addComment inserts into the same list
					// the adapter shows.
					comments = model.Cents;

					// With no comments, the count label and adapter stay as laid out; addComment
					// creates the adapter when the first comment is posted.
					if (comments != null && comments.size() > 0) {
						commentCountView.setText("评论  " + comments.size());
						commentAdapter = new PlotCentListAdapter(this,
								comments, getActivity());
						commentList.setAdapter(commentAdapter);
					}
				}
			} else {
				addComment(json);
			}
		}
	}

	/**
	 * Inserts the parsed comment at index 0 so the newest comes first. For example, with 3
	 * comments shown, the count label then reads 4.
	 */
	private void addComment(String json) {
		PlotCentListViewModel.PlotCentListPartModel item = ParserJsonUtils
				.parserJson(json,
						PlotCentListViewModel.PlotCentListPartModel.class,
						getActivity());
		if (item != null) {
			if (comments == null) {
				comments = new ArrayList<PlotCentListViewModel.PlotCentListPartModel>();
			}
			comments.add(0, item);
			commentCountView.setText("评论  " + comments.size());
			// The adapter exists only if the listing had comments or one was added earlier;
			// otherwise it is built around comments now.
			if (commentAdapter == null) {
				commentAdapter = new PlotCentListAdapter(this, comments,
						getActivity());
				commentList.setAdapter(commentAdapter);
			} else {
				commentAdapter.notifyDataSetChanged();
			}
			// The keyboard is hidden only when the reply parsed as a comment.
			PhoneUtils.hideInputMethod(sendButton);
		}
	}

	/**
	 * Casts the host to EditWeddingPlanActivity to hide its action button, so any other host
	 * throws ClassCastException.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View initView() {
		((EditWeddingPlanActivity) getActivity()).hideActionButton();
		View view = View.inflate(getActivity(),
				R.layout.item_weddingplan_detail_plan3, null);
		titleView = (EditText) view.findViewById(R.id.plan3_titleTextView);
		commentInput = (EditText) view.findViewById(R.id.plan3_commentInput);
		commentCountView = (TextView) view
				.findViewById(R.id.commentCount_textview);
		commentList = (ListView) view.findViewById(R.id.commentList);

		sendButton = (ImageView) view.findViewById(R.id.commentSubmit);
		imageContainer = (LinearLayout) view.findViewById(R.id.imageContainer);
		scrollView = (ScrollView) view.findViewById(R.id.commentScrollView);
		// Focusing the scroll view gives it, rather than an EditText, the initial focus, and the
		// scroll shows the top of the page.
		scrollView.setFocusableInTouchMode(true);
		scrollView.requestFocus();
		scrollView.smoothScrollTo(0, 0);

		commentContainer = (LinearLayout) view
				.findViewById(R.id.commentlistContainer);
		scrollView.setOnTouchListener(new CommentTouchListener(this));
		return view;
	}

	private void bindEvents() {
		userId = RenvoViaApplication.getAccountSN();
		sendButton.setOnClickListener(new CommentSubmitClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}

/*
 * Robolectric tests of the question-and-answer screens: the ScienceAnswerActivity list and its
 * category popup, Answer_DetailActivity, asking in Answer_SendQuestionActivity, and my questions
 * in Answer_LoginActivity, all behind a QQ sign-in through SignInActivity. Each test creates the
 * task service as LauncherTest does. fromMenu opens a screen through the main screen's screens
 * table. texts walks a view tree for the text of views with a given id. signIn replays the pause
 * and resume around the sign-in page, and submit clears the tap guard in DateUtils before pressing
 * the menu item. The sign-in state is stored, so tests that need a signed-out state log out
 * explicitly.
 */
package com.lz.activity.qinghai.activity;

import static com.lz.activity.qinghai.activity.LauncherTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.renbevel.library.core.util.DateUtils;
import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.social.qq.QQLoginHelper;
import com.tencent.tauth.SignInActivity;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Questions and answers: the Q&A list and its detail, QQ sign-in and sign-out, asking, my questions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionsTest {
	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<LzCommonService> service;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
	}

	@After
	public void stopService() {
		service.destroy();
	}

	/** The screen that the main screen's menu item with this title opens. */
	static <T extends Activity> ActivityController<T> fromMenu(int title, Class<T> screen) {
		WelcomeActivity main = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// A row's first element is compared with the boxed title id using equals. The row index is
		// then clicked as the menu item id, so this relies on item ids matching the row indexes.
		for (int i = 0; i < main.screens.length; i++) {
			if (main.screens[i][0].equals(title)) shadowOf(main).clickMenuItem(i);
		}
		Intent open = shadowOf(main).getNextStartedActivity();
		// Fails unless the menu item started exactly the expected screen.
		assertEquals(screen.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(screen, open).setup();
	}

	/** The texts of the shown views with this id. */
	static List<String> texts(View view, int id) {
		List<String> texts = new ArrayList<String>();
		// Only the view's own visibility is checked. The loop below descends into children
		// whatever the parent's visibility, and a matching view that is not a TextView throws
		// ClassCastException.
		if (view.getVisibility() == View.VISIBLE && view.getId() == id) texts.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
		}
		return texts;
	}

	static List<String> titles(Activity screen) {
		// Starting at the decor view covers the whole window, action bar included.
		return texts(screen.getWindow().getDecorView(), R.id.answer_main_list_item_title);
	}

	/** Taps the QQ button; the system pauses the screen for the sign-in page and resumes it after. */
	static void signIn(ActivityController<?> screen) {
		screen.get().findViewById(R.id.answer_login_qq).performClick();
		// Pausing before building the sign-in page follows the order the system uses when another
		// activity covers the screen.
		screen.pause();
		// Built from the intent the QQ button started, so the sign-in page receives the app's own
		// request.
		Robolectric.buildActivity(SignInActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup();
		screen.resume();
	}

	/** The menu's 提交, a while after the last (taps within 3 s are dropped). */
	static void submit(Activity ask) throws Exception {
		Field last = DateUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		// lastClickTime is static, hence the null target. Setting it to 0 makes the last tap look
		// long past, so the 3 s guard lets this tap through.
		last.setLong(null, 0);
		// Item id 1 is the submit item.
		shadowOf(ask).clickMenuItem(1);
	}

	@Test
	public void theListShowsAnsweredQuestionsAndACategoryNarrowsIt() throws Exception {
		ScienceAnswerActivity list = fromMenu(R.string.science_answer, ScienceAnswerActivity.class).get();
		// All three answered questions, in this order.
		waitFor(() -> titles(list).equals(List.of("预防感冒", "青稞播种", "水管冻结")));
		list.findViewById(R.id.btnScanCategory).performClick();
		assertTrue(list.categoryPopup.isShowing());
		AdapterView<?> categories = list.categoryList;
		waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
		// Picking row 2 closes the popup, puts the category's name on the button and narrows the
		// list to a single question.
		categories.performItemClick(null, 2, 2);
		assertFalse(list.categoryPopup.isShowing());
		assertEquals("农业", ((TextView) list.findViewById(R.id.btnScanCategory)).getText());
		waitFor(() -> titles(list).equals(List.of("青稞播种")));
	}

	@Test
	public void theDetailShowsTheQuestionsAnswers() throws Exception {
		ScienceAnswerActivity list = Robolectric.buildActivity(ScienceAnswerActivity.class).setup().get();
		waitFor(() -> titles(list).size() == 3);
		// Opening row 2 shows that question's detail, with its category and the answering expert.
		list.listView.performItemClick(null, 2, 2);
		Activity detail = Robolectric.buildActivity(Answer_DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		View page = detail.getWindow().getDecorView();
		assertEquals(List.of("农业"), texts(page, R.id.answer_main_list_item_label));
		assertEquals(List.of("王研究员"), texts(page, R.id.expert_name));
		assertEquals(List.of("农技专家"), texts(page, R.id.expert_type));
	}

	@Test
	public void afterSignInAnAskedQuestionIsInMyQuestions() throws Exception {
		ActivityController<Answer_SendQuestionActivity> ask = fromMenu(R.string.send_question, Answer_SendQuestionActivity.class);
		signIn(ask);
		// Once signed in, the sign-in page's QQ button is gone from the screen.
		assertNull(ask.get().findViewById(R.id.answer_login_qq));
		AdapterView<?> categories = (AdapterView<?>) ask.get().findViewById(R.id.popup_grid);
		// The ask screen's grid shows three categories, where the list's popup showed four.
		waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
		categories.performItemClick(null, 1, 1);
		((EditText) ask.get().findViewById(R.id.answer_send_content)).setText("牦牛怎么过冬？");
		submit(ask.get());
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("提问成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The new question then appears under my questions, in the chosen category and marked as
		// not answered.
		Activity mine = fromMenu(R.string.my_question, Answer_LoginActivity.class).get();
		waitFor(() -> titles(mine).equals(List.of("牦牛怎么过冬？")));
		assertEquals(List.of("农业"), texts(mine.getWindow().getDecorView(), R.id.answer_main_list_item_label));
		assertEquals(List.of("未回答"), texts(mine.getWindow().getDecorView(), R.id.answer_main_list_item_state));
	}

	@Test
	public void aFailedPostKeepsTheQuestionAndItsDraft() throws Exception {
		ActivityController<Answer_SendQuestionActivity> ask = Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup();
		signIn(ask);
		AdapterView<?> categories = (AdapterView<?>) ask.get().findViewById(R.id.popup_grid);
		waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
		categories.performItemClick(null, 1, 1);
		EditText question = (EditText) ask.get().findViewById(R.id.answer_send_content);
		question.setText("青稞怎么晒？");
		// Logging out after the form is filled makes the post fail while the text is still
		// entered.
		QQLoginHelper.logout(Tencent.createInstance(app.getString(R.string.qqapp_id), app), app); // signed out meanwhile
		submit(ask.get());
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("提问失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("青稞怎么晒？", question.getText().toString());
		// Destroying the screen and building a new one shows that the draft outlives the activity.
		ask.pause().stop().destroy();
		Activity again = Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup().get();
		assertEquals("青稞怎么晒？", ((EditText) again.findViewById(R.id.answer_send_content)).getText().toString());
	}

	@Test
	public void restoredQuestionScreensShowTheSignInPageAndSignIn() throws Exception {
		ActivityController<Answer_LoginActivity> mine = Robolectric.buildActivity(Answer_LoginActivity.class).setup();
		ActivityController<Answer_SendQuestionActivity> ask = Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup();
		for (ActivityController<?> screen : List.of(mine, ask)) {
			// Each screen is recreated before signing in, and the logout at the end of each round
			// lets the next screen start signed out.
			screen.recreate();
			assertNotNull(screen.get().findViewById(R.id.answer_login_qq));
			signIn(screen);
			assertNull(screen.get().findViewById(R.id.answer_login_qq));
			QQLoginHelper.logout(Tencent.createInstance(app.getString(R.string.qqapp_id), app), app);
		}
	}

	@Test
	public void signOutShowsTheSignInPageAgain() throws Exception {
		ActivityController<Answer_LoginActivity> mine = Robolectric.buildActivity(Answer_LoginActivity.class).setup();
		assertNotNull(mine.get().findViewById(R.id.answer_login_qq));
		signIn(mine);
		assertNull(mine.get().findViewById(R.id.answer_login_qq));
		// Signing in stores a non-empty account. Menu item 1 signs out, which empties it and
		// brings the QQ button back.
		assertFalse(QQLoginHelper.getAccount(app).isEmpty());

		shadowOf(mine.get()).clickMenuItem(1);
		waitFor(() -> mine.get().findViewById(R.id.answer_login_qq) != null);
		assertEquals("", QQLoginHelper.getAccount(app));
	}

	@Test
	public void anEmptyQuestionOrOneWithoutCategoryIsRefused() throws Exception {
		ActivityController<Answer_SendQuestionActivity> ask = Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup();
		signIn(ask);
		EditText question = (EditText) ask.get().findViewById(R.id.answer_send_content);
		submit(ask.get());
		// An empty question is refused by setting the field's hint, without a post.
		assertEquals("问题不能为空", question.getHint());
		question.setText("青稞怎么晒？");
		submit(ask.get());
		assertEquals("选择问题类型！！", ShadowToast.getTextOfLatestToast());
		// The 300 ms sleep and the idle give any background post time to return, so the null
		// dialog shows that nothing was posted.
		Thread.sleep(300); // nothing is posted: no result dialog follows
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	static String title(BackActionBarActivity screen) {
		// Here the custom view is read as a TextView, which a Button also is.
		return ((TextView) screen.getSupportActionBar().getCustomView()).getText().toString();
	}

	@Test
	public void backOnTheSignInPageReturnsToTheScreenInsteadOfLeavingIt() throws Exception {
		for (BackActionBarActivity screen : List.of(Robolectric.buildActivity(Answer_LoginActivity.class).setup().get(),
				Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup().get())) {
			assertNotNull(screen.findViewById(R.id.answer_login_qq));
			// Back on the sign-in page leaves the screen open, hides the QQ button and shows the
			// screen's own title.
			screen.onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(screen.isFinishing());
			assertNull(screen.findViewById(R.id.answer_login_qq));
			assertEquals(screen instanceof Answer_LoginActivity ? "我的提问" : "我要提问", title(screen));
		}
	}
}

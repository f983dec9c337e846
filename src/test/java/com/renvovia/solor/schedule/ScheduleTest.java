package com.renvovia.solor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.daldelor.extendedcalendarview.CalendarProvider;
import com.daldelor.extendedcalendarview.DayCell;
import com.daldelor.extendedcalendarview.ExtendedCalendarView;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.RemarkActivity;
import com.renvovia.solor.tool.DateUtils;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Job 17: the schedule tab (DateManagerFragment) with its calendar, the marks saved when the screen stops, and
 * the month's note (RemarkActivity), against the stand-in. The planner 1001 of the example seed gets, for the
 * month shown (today's), the custom (busy) days 3 and 4, an order on day 26 and a note.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * Year and month joined with a slash and no zero padding, because both are ints; this is the
     * Date format used in the seed and in the requests to the server.
     */
    private final String month = DateUtils.getYear() + "/" + DateUtils.getMonth();
    /** The month's last day, in the grid's last week. */
    private final int lastDay = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    /**
     * December wraps to month 1 of the next year, so a seeded current month of Y/12 gives a next
     * month of (Y+1)/1.
     */
    private final String nextMonth = DateUtils.getMonth() == 12 ? (DateUtils.getYear() + 1) + "/1"
            : DateUtils.getYear() + "/" + (DateUtils.getMonth() + 1);

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // The next month gets its own day 7 and an empty note, so a month switch can be told apart
        // by which days show. The order lists 1001 among its Solors and carries day 26 in its
        // ExecDate.
        server.seed("{\"schedules\": [{\"AccountSN\": 1001, \"Date\": \"" + month + "\", \"CustomDays\": [3, 4], \"Note\": \"月初忙\"},"
                + " {\"AccountSN\": 1001, \"Date\": \"" + nextMonth + "\", \"CustomDays\": [7], \"Note\": \"\"}],"
                + " \"orders\": [{\"OrderID\": \"ORD-SCHEDULE\", \"TrueName\": \"陈\", \"Phone\": \"13900000001\", \"Address\": \"广州\","
                + " \"CreateTime\": \"" + month + "/1 10:00:00\", \"CloseTime\": \"\", \"ExecDate\": \"" + month + "/26 10:00:00\","
                + " \"status\": 4, \"Solors\": [{\"AccountSN\": 1001}]}]}");
        main = signIn();
        // The wait below fails setup if the seeded days never appear, so every test begins with
        // the schedule already loaded.
        main.get().setPage(1);
        assertTrue("schedule loaded", until(() -> selected(3) && selected(4)));
    }

    @After
    public void tearDown() {
        // main stays null if signing in threw in setUp, and the server must still be stopped.
        if (main != null) main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void marksAreSavedOnStopAndShownWhenTheMonthIsOpenedAgain() throws Exception {
        assertEquals("月初忙", noteView().getText().toString());
        tapDay(10);
        tapDay(lastDay);
        assertTrue(until(() -> selected(10) && selected(lastDay)));
        AppHost.show(main.get(), "schedule-marked");

        main.pause().stop();
        // The result of this wait is ignored on purpose, so that on a timeout the assertEquals
        // below reports the list actually stored. lastDay is at least 28, so it always sorts after
        // 10.
        until(() -> serverDays(month).equals("[3,4,10," + lastDay + "]"));
        assertEquals("saved", "[3,4,10," + lastDay + "]", serverDays(month));
        // Restarting makes the screen load the month again, so the four marks must now come from
        // the server.
        main.restart().resume();
        assertTrue(until(() -> selected(3) && selected(4) && selected(10) && selected(lastDay)));

        // A day with an order can't be marked; it shows the order's mark.
        tapDay(26);
        assertEquals("该日有订单，不可以关闭", AppHost.toast());
        until(() -> cell(26).findViewById(R.id.event_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cell(26).findViewById(R.id.event_icon).getVisibility());
        // The order day keeps its order icon and never shows the selection shadow.
        assertEquals(View.GONE, cell(26).findViewById(R.id.selected_shadow).getVisibility());

        // Changing month loads that month's busy days.
        header(2).performClick();
        assertTrue(until(() -> selected(7)));
        header(0).performClick();
        assertTrue(until(() -> selected(3) && selected(10) && !selected(7)));
    }

    @Test
    public void aCustomDayThatIsUnselectedIsFreedOnStop() throws Exception {
        // Tapping a day that is already a custom day unselects it, leaving only day 4 to be saved.
        tapDay(3);
        assertTrue(until(() -> !selected(3) && selected(4)));

        main.pause().stop();
        assertTrue("freed", until(() -> serverDays(month).equals("[4]")));
        main.restart().resume();
        assertTrue(until(() -> selected(4)));
        assertTrue(!selected(3));
    }

    @Test
    public void theMonthsNoteIsWrittenShownAndDeleted() throws Exception {
        // The remark screen covers the main screen, so main is paused and stopped as the system
        // would do.
        main.get().findViewById(R.id.top_botton).performClick();
        RemarkActivity remark = AppHost.follow(main.get(), RemarkActivity.class);
        main.pause().stop();
        EditText edit = (EditText) remark.findViewById(R.id.remark_note_edit);
        assertEquals("月初忙", edit.getText().toString());
        edit.setText("十号要去看场地");
        // The counter shows the length of the new text, which is 7 characters.
        assertEquals("7", ((TextView) remark.findViewById(R.id.remark_count_view)).getText().toString());
        AppHost.show(remark, "schedule-remark");
        remark.findViewById(R.id.btn_right).performClick();
        assertTrue("saved", until(remark::isFinishing));

        main.restart().resume();
        assertTrue(until(() -> "十号要去看场地".equals(noteView().getText().toString())));

        // After this clear the server stores an empty string, not a missing note, so serverNote
        // can still call getAsString.
        main.get().findViewById(R.id.save_note_button).performClick();
        assertTrue(until(() -> noteView().getText().length() == 0));
        assertEquals("", serverNote(month));
    }

    /** The calendar's event store: a query of events/<from>/<to> gives the events wholly in that range. */
    @Test
    public void theEventStoreGivesTheEventsOfARange() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Events span 100–200, 300–400 and 500–600. The query range 250–450 excludes the first,
        // which ends before 250, and the last, which starts after 450.
        for (int start : new int[] {100, 300, 500}) {
            ContentValues event = new ContentValues();
            event.put("event", "e" + start);
            event.put("start", start);
            event.put("end", start + 100);
            resolver.insert(CalendarProvider.eventsUri, event);
        }
        try (Cursor range = resolver.query(Uri.withAppendedPath(CalendarProvider.eventsUri, "250/450"), null, null, null, null)) {
            assertEquals(1, range.getCount());
            range.moveToFirst();
            assertEquals("e300", range.getString(range.getColumnIndex("event")));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for a condition on the screen, letting the app's frames (layout passes) run meanwhile. */
    private static boolean until(java.util.function.BooleanSupplier condition) {
        return AppHost.waitUntil(() -> {
            // Time is advanced before each check so that pending layout passes run between polls.
            AppHost.advance(16);
            return condition.getAsBoolean();
        });
    }

    /** Signs in through the app's saved login as AppHost.signIn does, keeping the main screen's controller. */
    private ActivityController<MainActivity> signIn() {
        return AppHost.signInController("13800000000", "e14fcd72fc01736928c70c08a0328de5");
    }

    private ExtendedCalendarView calendar() {
        return (ExtendedCalendarView) main.get().findViewById(R.id.calendar1);
    }

    private GridView grid() {
        // Child 1 of the calendar is the day grid; child 0 is the header row used by header().
        return (GridView) calendar().getChildAt(1);
    }

    private View header(int index) {
        return ((android.view.ViewGroup) calendar().getChildAt(0)).getChildAt(index);
    }

    private TextView noteView() {
        return (TextView) main.get().findViewById(R.id.note_view);
    }

    private int position(int day) {
        // Positions 0–6 are skipped. The first cell from 7 onward whose day equals the argument
        // wins; if none matches, an AssertionError is thrown.
        for (int p = 7; p < grid().getAdapter().getCount(); p++) {
            if (((DayCell) grid().getAdapter().getItem(p)).getDay() == day) return p;
        }
        throw new AssertionError("no day " + day);
    }

    private View cell(int day) {
        int p = position(day);
        // A GridView keeps children only for visible positions, so the adapter position is offset
        // by the first visible one; a cell off screen gives null.
        return grid().getChildAt(p - grid().getFirstVisiblePosition());
    }

    private boolean selected(int day) {
        View cell = cell(day);
        return cell != null && cell.findViewById(R.id.selected_shadow).getVisibility() == View.VISIBLE;
    }

    private void tapDay(int day) {
        int p = position(day);
        grid().performItemClick(cell(day), p, 0);
        // Waits for the relayout that the click triggers, so the next check sees the new shadow
        // state.
        until(() -> !grid().isLayoutRequested());
    }

    /** The stand-in's answer for the planner's month, as the app asks it. */
    private String serverSchedule(String date) {
        try {
            // Sends the same POST the app makes for planner 1001's month.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/Solor/GetSolorSchedule").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"Date\":\"" + date + "\",\"AccountSN\":1001}").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes the whole response body a single token.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any I/O failure becomes an AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }

    private String serverDays(String date) {
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(serverSchedule(date)).getAsJsonObject()
                .getAsJsonObject("Data");
        // Gson prints the array compactly, for example [3,4,10,31], which is the form the tests
        // compare against.
        return data.get("CustomDays").toString();
    }

    private String serverNote(String date) {
        return com.google.gson.JsonParser.parseString(serverSchedule(date)).getAsJsonObject().getAsJsonObject("Data")
                .get("Note").getAsString();
    }
}

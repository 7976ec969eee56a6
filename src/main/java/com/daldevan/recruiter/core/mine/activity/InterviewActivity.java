/*
 * Shows a month calendar that marks the days with interviews and, below it, the list of interviews
 * on the selected day. On create it reads an optional "interviewTime" extra as the starting date,
 * asks the server for all interview times, and builds the calendar pager. When the times arrive,
 * it turns them into unpadded year-month-day keys, marks them on the calendar and loads the list
 * for the selected date. Tapping a day or swiping to another month updates the shared selectedDate
 * and the month header. Only a tap reloads the list, and the list is fetched only when that date
 * has a key.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.activity.ApplicationDetailsActivity;
import com.daldevan.recruiter.core.mine.adapter.InterviewAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.InterViewTimesResultBean;
import com.daldevan.recruiter.entity.InterviewResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.CustomDayView;
import com.daldevan.recruiter.views.ThemeDayView;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterviewActivity extends BaseActivity{

    @BindView(R.id.show_month_view)
    TextView showMonthView;
    @BindView(R.id.show_year_view)
    TextView showYearView;
    @BindView(R.id.choose_date_view)
    LinearLayout chooseDateView;
    @BindView(R.id.back_today_button)
    TextView backTodayButton;
    @BindView(R.id.scroll_switch)
    TextView scrollSwitch;
    @BindView(R.id.theme_switch)
    TextView themeSwitch;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.calendar_view)
    MonthPager calendarView;
    @BindView(R.id.rv_interview)
    RecyclerView rvInterview;
    @BindView(R.id.content)
    CoordinatorLayout content;

    /**
     * Backs the interview list adapter; it is cleared and refilled in place so the adapter keeps
     * showing this same list object.
     */
    private List<InterviewResultBean.DataBean> interviewList = new ArrayList<>();

    private InterviewAdapter adapter;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private OnSelectDateListener calendarListener;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Set after the first window focus has redrawn the calendar, so later focus changes do not
     * move it again.
     */
    private boolean initialized = false;
    /**
     * Date whose interviews are shown; replaced by the intent extra, day taps, month swipes and
     * the back-today button.
     */
    private CalendarDate selectedDate = new CalendarDate();
    private ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Keys like year-month-day with no zero padding, appended in the same order as interviewTimes,
     * so an index found here also picks the matching raw time string.
     */
    private List<String> interviewDates = new ArrayList<>();
    /**
     * Raw interview time strings from the server; the matching one is sent back as the query value
     * for a day's interviews.
     */
    private List<String> interviewTimes = new ArrayList<>();
    /**
     * Page sent with each interview query; nothing in this class changes it from 1.
     */
    private int currentPage = 1;

    /**
     * Resets selectedDate to a freshly constructed CalendarDate and redraws the calendar around
     * it; the interview list is not reloaded here.
     */
    public void onClickBackToDayBtn() { selectedDate = new CalendarDate(); backToToday(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        ButterKnife.bind(this);

        new TitleBar(this).setTitle(getString(R.string.my_interview));

        // Gives the month pager a 270 dp height converted to pixels; the scroll switch later
        // scrolls by this height when expanding back to month mode.
        calendarView.setViewHeight(Utils.dpi2px(this, 270.0F));
        rvInterview.setHasFixedSize(true);

        // The extra must begin with a zero-padded year-month-day; Integer.valueOf turns a month
        // part "04" into 4, and a string shorter than ten characters or with non-digits there
        // throws.
        if (getIntent().hasExtra("interviewTime")) {
            String interviewTime = getIntent().getStringExtra("interviewTime");

            int year = Integer.valueOf(interviewTime.substring(0, 4));
            int month = Integer.valueOf(interviewTime.substring(5, 7));
            int day = Integer.valueOf(interviewTime.substring(8, 10));

            selectedDate = new CalendarDate(year, month, day);
        }

        // The request is asynchronous, so setupCalendar below runs before its callback, which
        // relies on calendarAdapter already existing.
        loadInterviewTimes();
        selectInitialDate();
        setupCalendar();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs backToToday only on the first gain of focus; the flag keeps later focus changes
        // from resetting the calendar.
        if (hasFocus && !initialized) {
            backToToday();
            initialized = true;
        }
    }




    private void loadInterviewTimes() {
        ResultCallback<InterViewTimesResultBean> callback = new ResultCallback<InterViewTimesResultBean>() {
            @Override
            public void onSuccess(InterViewTimesResultBean result) {
                showWaitProgress(false);

                interviewTimes = result.getData();

                for (int i = 0; i < interviewTimes.size(); i++) {
                    String timeStr = DateUtils.formatIsoDate(interviewTimes.get(i));
                    // Splits the formatted date on dashes; the parts are un-padded below so they
                    // compare equal to the key loadInterviewsForDate builds from a CalendarDate.
                    String[] timeArr = timeStr.split("-");

                    if (timeArr.length >= 2) {
                        // drop a leading zero from month and day so the keys match the calendar's dates
                        if ("0".equals(timeArr[1].substring(0, 1))) {
                            // Only a part whose first character is 0 is changed, and in a valid
                            // two-digit month or day that is its only zero, so "04" becomes "4"
                            // while "10" stays as it is.
                            timeArr[1] = timeArr[1].replace("0", "");
                        }
                        if ("0".equals(timeArr[2].substring(0, 1))) {
                            timeArr[2] = timeArr[2].replace("0", "");
                        }
                        interviewDates.add(timeArr[0] + "-" + timeArr[1] + "-" + timeArr[2]);
                    }
                }

                // Marks are set before the current page is invalidated so the redraw shows them.
                markInterviewDates();
                calendarAdapter.invalidateCurrentCalendar();

                // With no interview dates, the calendar content is hidden and the empty layout
                // shown instead.
                if (interviewDates.size() > 0) {
                    findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    findViewById(R.id.empty_layout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ll_content).setVisibility(View.GONE);
                    findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
                }

                // The list adapter is created only here, so loadInterviewsForDate, which uses it,
                // depends on this success path having run first.
                setupInterviewList();
                loadInterviewsForDate();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);

                // A failed request hides the content just as an empty result does.
                findViewById(R.id.ll_content).setVisibility(View.GONE);
                findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
            }
        };

        showWaitProgress(true);
        ApiRequests.getInterviewTimes(new RequestObserver(this, callback));
    }






    private void setupCalendar() {
        createCalendarListener();

        // Days are drawn with CustomDayView and weeks start on Monday.
        CustomDayView dayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                calendarListener,
                com.ldf.calendar.component.CalendarAttr.WeekArrayType.Monday,
                dayView
        );

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(com.ldf.calendar.component.CalendarAttr.CalendarType cellMode) {
                // Whenever the calendar switches between month and week mode, the list scrolls
                // back to its first item.
                int scrollPos = 0;

                rvInterview.scrollToPosition(scrollPos);
            }
        });

        setupCalendarPager();
    }

    /**
     * Falls back to a new CalendarDate if none is set, then shows that date's year and month.
     */
    private void selectInitialDate() {
        if (selectedDate == null) {
            selectedDate = new CalendarDate();
        }
        updateMonthHeader(selectedDate.getYear(), selectedDate.getMonth());
    }

    private void createCalendarListener() {
        calendarListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                setSelectedDate(date);
            }

            @Override
            public void onSelectOtherMonth(int direction) {
                // Passes the direction given by the calendar straight to the pager's
                // selectOtherMonth.
                calendarView.selectOtherMonth(direction);
            }
        };
    }

    private void markInterviewDates() {
        HashMap<String, String> marksMap = new HashMap<>();

        for (int i = 0; i < interviewDates.size(); i++) {
            // Each key maps to "1" when DateUtils reports the date as passed and "0" otherwise;
            // the whole map goes to the day renderer through setMarkData.
            if (DateUtils.isDatePassed(interviewDates.get(i))) {
                marksMap.put(interviewDates.get(i), "1");
            } else {
                marksMap.put(interviewDates.get(i), "0");
            }
        }

        calendarAdapter.setMarkData(marksMap);
    }

    private void setupCalendarPager() {
        calendarView.setAdapter(calendarAdapter);
        // Opens on the pager's CURRENT_DAY_INDEX page; the next and last month buttons step one
        // position from wherever the pager is.
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they move off centre: position 0.75 gives 1 - 0.75 = 0.25 and an
                // alpha of sqrt(0.25) = 0.5, while the centred page at 0 stays fully opaque.
                float alpha = 1.0F - Math.abs(position);
                page.setAlpha((float) Math.sqrt(alpha));
            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The pager position is wrapped with modulo over the adapter's Calendar pages; if
                // there were three pages, position 500 would map to page 500 % 3 = 2.
                calendars = calendarAdapter.getPagers();
                Calendar currentCalendar = calendars.get(position % calendars.size());
                if (currentCalendar != null) {
                    CalendarDate date = currentCalendar.getSeedDate();
                    // A swipe sets selectedDate to the page's seed date and updates the header,
                    // but does not reload the list.
                    selectedDate = date;
                    updateMonthHeader(date.getYear(), date.getMonth());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    private void setupClickListeners() {
        backTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onClickBackToDayBtn(); }
        });
        scrollSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In week mode the list scrolls by the full view height and the calendar expands
                // to months; otherwise it scrolls by one cell height and collapses to the week of
                // the pager's current row.
                if (calendarAdapter.getCalendarType() == com.ldf.calendar.component.CalendarAttr.CalendarType.WEEK) {
                    Utils.scrollTo(content, rvInterview, calendarView.getViewHeight(), 200);
                    calendarAdapter.switchToMonth();
                } else {
                    Utils.scrollTo(content, rvInterview, calendarView.getCellHeight(), 200);
                    calendarAdapter.switchToWeek(calendarView.getRowIndex());
                }
            }
        });
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { toggleTheme(); }
        });
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.setCurrentItem(calendarView.getCurrentPosition() + 1);
            }
        });
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.setCurrentItem(calendarView.getCurrentPosition() - 1);
            }
        });
    }

    private void backToToday() {
        // Redraws the calendar and header around selectedDate; the back-today button resets that
        // field before calling here.
        CalendarDate today = selectedDate;
        calendarAdapter.notifyDataChanged(today);
        updateMonthHeader(today.getYear(), today.getMonth());
    }


    /**
     * Swaps in the themed day layout and redraws before passing a new CalendarDate to the adapter.
     */
    private void toggleTheme() {
        ThemeDayView view = new ThemeDayView(this, R.layout.custom_day_focus);
        calendarAdapter.setCustomDayRenderer(view);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }

    private void setupInterviewList() {
        // The adapter shares interviewList, so the later clear, addAll and notifyDataSetChanged
        // calls change what is shown.
        adapter = new InterviewAdapter(R.layout.item_interview_info, interviewList);

        rvInterview.setLayoutManager(layoutManager);
        rvInterview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the applicant's details, keyed by the tapped row's resumeId.
                bundle.putInt("resumeId", interviewList.get(position).getResumeId());
                ActivityNavigator.startActivityWithBundle(activity, ApplicationDetailsActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with token data open a chat using that user's type, name and portrait; rows
                // without it use the token-less chat entry.
                if(interviewList.get(position).getGsImRongTokenDto() != null){
                    ChatHelper.startChat(
                            activity,
                            interviewList.get(position).getGsImRongTokenDto().getTokenType(),
                            interviewList.get(position).getGsImRongTokenDto().getUserName(),
                            interviewList.get(position).getGsImRongTokenDto().getUserPortrait()
                    );
                }else {
                    ChatHelper.startChatWithoutToken(activity);
                }
            }
        });

        adapter.openLoadAnimation();
        // The second call picks the alpha fade-in; isFirstOnly(false) replays it each time a row
        // comes into view, not only on first display.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(false);
    }



    private void loadInterviewsForDate() {
        ResultCallback<InterviewResultBean> callback = new ResultCallback<InterviewResultBean>() {
            @Override
            public void onSuccess(InterviewResultBean result) {
                showWaitProgress(false);
                // Only result code 2000000 counts as success; any other code shows the server
                // message and leaves the list that was already cleared empty.
                if (2000000 == result.getCode()) {
                    interviewList.clear();
                    interviewList.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        StringBuilder sb = new StringBuilder();
        // Builds the lookup key from the CalendarDate fields without padding, which matches the
        // un-padded keys in interviewDates.
        sb.append(selectedDate.year).append("-").append(selectedDate.month).append("-").append(selectedDate.day);

        // Clears the previous day's rows first, so a day without interviews shows an empty list
        // and sends no request.
        if (interviewList.size() > 0) {
            interviewList.clear();
            adapter.notifyDataSetChanged();
        }

        // The same index is used on interviewTimes, so the two lists stay aligned only while each
        // server time produced exactly one key.
        int idx = indexOfInterviewDate(sb.toString());
        if (idx >= 0) {
            showWaitProgress(true);
            // Requests page currentPage with a page size of 10, passing that day's raw server time
            // and the stored userId, which defaults to 0.
            ApiRequests.getInterviews(
                    new RequestObserver(this, callback),
                    currentPage,
                    10,
                    interviewTimes.get(idx),
                    Integer.valueOf(SharedPrefs.getInt("userId", 0))
            );
        }
    }



    private void updateMonthHeader(int year, int month) {
        showYearView.setText(year + "");
        // Non-Chinese locales get English month names, and a month outside 1 to 12 leaves the text
        // unchanged; Chinese shows the number followed by 月, so 4 gives 4月.
        if (!LanguageUtils.isChinese()) {
            switch (month) {
                case 1: showMonthView.setText("January"); break;
                case 2: showMonthView.setText("February"); break;
                case 3: showMonthView.setText("March"); break;
                case 4: showMonthView.setText("April"); break;
                case 5: showMonthView.setText("May"); break;
                case 6: showMonthView.setText("June"); break;
                case 7: showMonthView.setText("July"); break;
                case 8: showMonthView.setText("August"); break;
                case 9: showMonthView.setText("September"); break;
                case 10: showMonthView.setText("October"); break;
                case 11: showMonthView.setText("November"); break;
                case 12: showMonthView.setText("December"); break;
            }
        } else {
            showMonthView.setText(month + "月");
        }
    }

    /**
     * Called for day taps; unlike a swipe, it also reloads the list for the new day.
     */
    private void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        updateMonthHeader(date.getYear(), date.getMonth());

        loadInterviewsForDate();
    }

    /**
     * Linear search that returns the index of the first matching key, or -1 when the date has no
     * interviews.
     */
    private int indexOfInterviewDate(String interviewDate) {
        int idx = -1;

        for(int i = 0; i < interviewDates.size(); i++) {
            if (interviewDate.equals(interviewDates.get(i))) {
                idx = i;
                break;
            }
        }

        return idx;
    }

}

/*
 * Shows workout statistics: all-time totals, totals for a list of recent dates, and a bar chart of
 * daily energy. onCreateView inflates the layout, binds the views, loads the date list from
 * Tools.getWeekDayList and fills every view. onResume refills everything except the date list, so
 * the dates stay the ones loaded when the view was created. Per-day records are read through
 * SQLiteManager with a yyyy-MM-dd key. The weekly sums come from a Sugar ORM query on CREATE_TIME,
 * and the all-time energy and time come from shared preferences.
 */
package com.base.app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.bean.DayKeepFitBean;
import com.base.tools.MultiGroupHistogramChildData;
import com.base.tools.MultiGroupHistogramGroupData;
import com.base.tools.MultiGroupHistogramView;
import com.base.tools.SQLiteManager;
import com.base.tools.Tools;
import com.base.tools.UITools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataFragment extends Fragment
{
  TextView m_keepFitTimeText;
  TextView m_keepFitDayText;
  TextView m_keepFitEnergy;

  TextView m_keepFitWeekDayText;
  TextView m_keepFitWeekEnergy;
  TextView m_keepFitWeekTimeText;
  TextView m_weekHead;

  View view;
  MultiGroupHistogramView multiGroupHistogramView;
  TextView m_tableTitleText;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    view = inflater.inflate(R.layout.fragment_data, container, false);
    bindView();
    initData();
    return view;
  }

  private void initData()
  {
    // Must be set before the init calls below, which index into it, and the list must be
    // non-empty.
    m_dateList = Tools.getWeekDayList();

    initAllKeepFitData();
    initTableView();
    initWeekKeepFitData();
    initMultiGroupHistogramView();
  }

  private void initTableView()
  {
    String startTime = "";
    String endTime = "";

    // The title spans the first to the last date of the list. Calendar.MONTH is zero-based, hence
    // the +1, so a MONTH value of 0 prints as 1月.
    Date _date = m_dateList.get(0);
    Calendar _calendar = Calendar.getInstance();
    _calendar.setTimeInMillis(_date.getTime());
    startTime = String.format("%d月%d日-", _calendar.get(Calendar.MONTH) + 1, _calendar.get(Calendar.DAY_OF_MONTH));

    Calendar _calendar02 = Calendar.getInstance();
    _calendar02.setTime(m_dateList.get(m_dateList.size() - 1));
    endTime = String.format("%d月%d日", _calendar02.get(Calendar.MONTH) + 1, _calendar02.get(Calendar.DAY_OF_MONTH));
    m_tableTitleText.setText(startTime + endTime);

  }


  //初始化view
  private void bindView()
  {
    m_keepFitDayText = view.findViewById(R.id.data_fragment_day_count);
    m_keepFitEnergy = view.findViewById(R.id.data_fragment_consume);
    m_keepFitTimeText = view.findViewById(R.id.data_fragment_time);

    m_tableTitleText = view.findViewById(R.id.data_fragment_table_title);

    m_keepFitWeekDayText = view.findViewById(R.id.data_fragment_week_day_count);
    m_keepFitWeekEnergy = view.findViewById(R.id.data_fragment_week_consume);
    m_keepFitWeekTimeText = view.findViewById(R.id.data_fragment_week_time);
    m_weekHead = view.findViewById(R.id.data_fragment_week_keep_fit_time);

    multiGroupHistogramView = view.findViewById(R.id.data_fragment_multiGroupHistogramView);
  }

  private void initMultiGroupHistogramView()
  {
    List<MultiGroupHistogramGroupData> _listData = new ArrayList<>();

    // The chart ceiling starts at 100 and rises to the largest day's energy. A week whose best day
    // is 250 gets a scale of 250, while a week that never exceeds 100 keeps 100.
    int maxValue = 100;

    SimpleDateFormat _simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    for (int m = 0; m < m_dateList.size(); m++)
    {
      // A null result, meaning no record for that date, is drawn as 0 energy.
      DayKeepFitBean _dayKeepFitBean = SQLiteManager.getDayKeepFitBeanByTime(_simpleDateFormat.format(m_dateList.get(m)));

      List<MultiGroupHistogramChildData> _childList = new ArrayList<>();

      MultiGroupHistogramGroupData _groupData = new MultiGroupHistogramGroupData();

      // Tools.getWeek is passed 1-based positions, so the first date in the list takes the label
      // for 1.
      _groupData.setGroupName(Tools.getWeek(m + 1));

      {
        MultiGroupHistogramChildData _childData = new MultiGroupHistogramChildData();

        float energy = 0f;
        if (_dayKeepFitBean != null)
        {
          energy = _dayKeepFitBean.getEnergy();
          if (maxValue < energy)
          {
            maxValue = (int) energy;
          }
        }

        _childData.setValue(energy);

        _childList.add(_childData);
      }

      _groupData.setChildDataList(_childList);

      _listData.add(_groupData);
    }


    Rect _rect = new Rect();

    // If there is no activity, _rect keeps zero width and the interval below comes out negative.
    if (getActivity() != null)
    {
      getActivity().getWindowManager().getDefaultDisplay().getRectSize(_rect);
    }

    // The bar gap is screen width minus fixed dp margins, split into 6 gaps for 7 groups. For
    // example, a 1080 px screen at 3x density gives 1080 - 390 - 336 = 354, which is 59 px per
    // gap.
    int left = UITools.dp2px(130);
    int right = UITools.dp2px(112);

    int interval = _rect.right - left - right;
    int groupInterval = interval / 6;

    multiGroupHistogramView.setGroupInterval(groupInterval);

    multiGroupHistogramView.setMaxHistogramHeight(maxValue);
    multiGroupHistogramView.setDataList(_listData);


    {
      int[] _colorArray = new int[]{getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary)};
      multiGroupHistogramView.setHistogramColor(new int[][]{_colorArray});

    }

  }


  //初始化总的运动数据
  private void initAllKeepFitData()
  {
    // The day count is the number of stored records, at most one per date because createTime is
    // unique.
    long allDay = DayKeepFitBean.count(DayKeepFitBean.class);
    m_keepFitDayText.setText(allDay + "");

    String energyAllString = BaseApplicatiom.mApplication.getSharePreference("ALL_KEEP_FIT_ENERGY");
    // A missing or empty preference shows 0.
    String energyAllStr = TextUtils.isEmpty(energyAllString) ? "0" : energyAllString;
    m_keepFitEnergy.setText(energyAllStr);

    String timeAllString = BaseApplicatiom.mApplication.getSharePreference("ALL_KEEP_FIT_TIME");
    String timeAllStr = TextUtils.isEmpty(timeAllString) ? "0" : timeAllString;
    m_keepFitTimeText.setText(timeAllStr);
  }

  //初始化最近一周运动数据
  private void initWeekKeepFitData()
  {
    // Records from the first list entry's date on, that day included, make the weekly totals.
    String cha = "CREATE_TIME >= ?";
    Date _date = m_dateList.get(0);
    SimpleDateFormat _simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String _string = _simpleDateFormat.format(_date);

    // Dates are compared as yyyy-MM-dd strings, which sort in date order, so the string comparison
    // matches records on or after the start date.
    List<DayKeepFitBean> findList = DayKeepFitBean.find(DayKeepFitBean.class, cha, _string);

    int _energy = 0;
    int _time = 0;
    if (findList.size() > 0)
    {
      for (int m = 0; m < findList.size(); m++)
      {
        _time += findList.get(m).getKeepFitTime();
        _energy += findList.get(m).getEnergy();
      }

      // The days counted are the matching rows. With no rows, all three weekly fields show 0.
      m_keepFitWeekDayText.setText(findList.size() + "");
    } else
    {
      m_keepFitWeekDayText.setText("" + 0);
    }

    // The heading shows the same weekly time total as m_keepFitWeekTimeText.
    m_weekHead.setText(_time + "");
    m_keepFitWeekEnergy.setText(_energy + "");
    m_keepFitWeekTimeText.setText(_time + "");
  }

  /**
   * 最近一周的时间
   */
  List<Date> m_dateList;


  @Override
  public void onResume()
  {
    super.onResume();
    // Re-reads stored data on each resume so that changed totals appear, but reuses the date list
    // loaded in onCreateView. On first display this repeats the work that onCreateView just did.
    initAllKeepFitData();
    initTableView();
    initWeekKeepFitData();
    initMultiGroupHistogramView();
  }
}

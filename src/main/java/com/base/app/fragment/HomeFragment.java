/*
 * Builds the home screen: onCreateView inflates the layout, bindView caches the section
 * containers, and initData fills the sections in order. The sections are three plan cards fetched
 * by record id, two motion-type images, a four-cell body-part grid, three difficulty rows, and the
 * favourite and recent lists. ThemeManager type values decide several layouts, switching sections
 * between linear and grid arrangements. Tapping a motion or body-part image starts
 * KeepFitScorllviewActivity with "title" and "fileName" extras. onResume rebuilds the favourite
 * and recent lists, and those builders empty their containers first so repeated calls do not stack
 * children.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.app.R;
import com.base.app.activity.KeepFitScorllviewActivity;
import com.base.app.bean.KeepFitBriefBean;
import com.base.tools.ItemCreateManager;
import com.base.tools.SQLiteManager;
import com.base.tools.ThemeManager;
import com.base.tools.UITools;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    View view;
    LinearLayout m_KeepFitPlanLayout;
    GridLayout m_positionGridLayout;
    LinearLayout m_motionLayout;
    LinearLayout m_difficultLayout;
    /**
     * Favourites and recent workouts each have a grid container and a linear container; the
     * builders show one and hide the other according to the theme type.
     */
    LinearLayout m_collectLayout2;
    GridLayout m_collectGridLayout1;
    GridLayout m_latelyKeepFitGridLayout1;
    LinearLayout m_latelyKeepFitLayout2;
    /**
     * Working copies of the rows last shown in the favourite and recent sections; they are created
     * lazily and cleared and refilled on each rebuild.
     */
    List<KeepFitBriefBean> m_collectKeepFitBriefList;
    List<KeepFitBriefBean> m_latelyKeepFitBriefList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // bindView must run before initData, because every init method dereferences the fields it
        // assigns.
        bindView();
        initData();

        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化ScrollView
        initScrollView();

        //初始化运动类型
        initMotionType();

        //初始化位置健身类型
        initPositionKeepFitView();

        //初始化难易度
        initDifficultView();

        //初始化收藏
        initCollectView();

        //初始化最近锻炼
        initLatelyKeepFit();
    }

    /**
     * 绑定view
     */
    private void bindView() {
        m_KeepFitPlanLayout = view.findViewById(R.id.home_keep_fit_plan);
        m_positionGridLayout = view.findViewById(R.id.home_position_keep);
        m_motionLayout = view.findViewById(R.id.home_motion_layout);
        m_difficultLayout = view.findViewById(R.id.home_difficul_layout);
        m_collectGridLayout1 = view.findViewById(R.id.home_collect_layout1);
        m_collectLayout2 = view.findViewById(R.id.home_collect_layout2);
        m_latelyKeepFitGridLayout1 = view.findViewById(R.id.home_lately_keep_fit_layout1);
        m_latelyKeepFitLayout2 = view.findViewById(R.id.home_lately_keep_fit_layout2);
    }

    /**
     * 初始化ScrollView
     */
    private void initScrollView() {
        // Each card is built from a fixed record id, and the third argument passes its position
        // (0, 1, 2). A null result is skipped, so the layout can end up with fewer than three
        // cards.
        View planView1 = ItemCreateManager.createKeepFitPlan(getActivity(), SQLiteManager.getKeepFitDetailById(getContext(), 278L), 0);
        if (planView1 != null) {
            m_KeepFitPlanLayout.addView(planView1);
        }

        View planView2 = ItemCreateManager.createKeepFitPlan(getActivity(), SQLiteManager.getKeepFitDetailById(getContext(), 279L), 1);
        if (planView2 != null) {
            m_KeepFitPlanLayout.addView(planView2);
        }

        View planView3 = ItemCreateManager.createKeepFitPlan(getActivity(), SQLiteManager.getKeepFitDetailById(getContext(), 300L), 2);
        if (planView3 != null) {
            m_KeepFitPlanLayout.addView(planView3);
        }
    }

    /**
     * 初始化运动类型
     */
    private void initMotionType() {
        ImageView m_aerobicExercise = view.findViewById(R.id.home_aerobic_exercise);
        // The two buttons differ only in the boolean passed for their image and in the extras they
        // send.
        m_aerobicExercise.setImageResource(ThemeManager.getInstance().getMotionViewImageId(getActivity(), true));
        m_aerobicExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), KeepFitScorllviewActivity.class);
                intent.putExtra("title", "有氧运动");
                // The title and fileName extras are the only data handed to the target activity;
                // the body-part grid uses the same two keys.
                intent.putExtra("fileName", "type_1");
                startActivity(intent);
            }
        });
        ImageView m_powerKeep = view.findViewById(R.id.home_power_keep);
        m_powerKeep.setImageResource(ThemeManager.getInstance().getMotionViewImageId(getActivity(), false));
        m_powerKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), KeepFitScorllviewActivity.class);
                intent.putExtra("title", "力量运动");
                intent.putExtra("fileName", "type_2");
                startActivity(intent);
            }
        });
        // 类型2：纵向排列
        if (ThemeManager.getInstance().getMotionViewType() == 2) {
            // Type 2 stacks the two images vertically. New params with MATCH_PARENT width and
            // weight 0 replace the XML params, so each image spans the full width instead of
            // sharing a row.
            m_motionLayout.setOrientation(LinearLayout.VERTICAL);
            m_aerobicExercise.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            m_powerKeep.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        }
    }

    /**
     * 初始化位置健身View
     */
    private void initPositionKeepFitView() {
        // getRectSize writes the display size into rect. If the fragment has no activity, rect
        // stays zero and the 200 px fallback below is used.
        Rect rect = new Rect();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
        }
        int width;
        if (rect.right == 0) {
            width = 200;
        } else {
            // Subtracts 54 dp of side space. For example, rect.right 1080 with dp2px(54) returning
            // 162 gives a width of 918.
            width = rect.right - UITools.dp2px(24 + 30);
        }
        int type = ThemeManager.getInstance().getPositionKeepFitType();
        // 类型2：两列布局
        if (type == 2) {
            // Only type 2 forces a 2x2 grid. Any other type leaves the XML row and column counts,
            // and the spec math below places all four cells in row 0.
            m_positionGridLayout.setColumnCount(2);
            m_positionGridLayout.setRowCount(2);
        }

        String strTitle[] = {"全身", "上半身", "下半身", "核心"};
        for (int i = 0; i < 4; i++) {

            // The loop index is copied to a final local because the anonymous listener below
            // captures it.
            final int finalI = i;
            ImageView imageView = new ImageView(getContext());
            // Row is i / columns and column is i % columns. With 2 columns, i=3 lands at row 1,
            // column 1; with 4, i=3 lands at row 0, column 3. Weight 1f lets the cells share spare
            // space.
            GridLayout.Spec rowSpec = GridLayout.spec(i / (type == 2 ? 2 : 4), 1, 1f);
            GridLayout.Spec columnSpec = GridLayout.spec(i % (type == 2 ? 2 : 4), 1, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            params.topMargin = UITools.dp2px(19);
            params.width = width / (type == 2 ? 2 : 4);
            // Height keeps a fixed aspect ratio per layout. With width 918, type 2 gives 459 * 60
            // / 156 = 176, and other types give 229 * 60 / 76 = 180, using integer division.
            params.height = params.width * 60 / (type == 2 ? 156 : 76);

            if (type == 2) {
                // In the two-column layout, even indices hug the left edge of their cell and odd
                // indices the right.
                switch (i % 2) {
                    case 0:
                        params.setGravity(Gravity.LEFT);
                        break;

                    case 1:
                        params.setGravity(Gravity.RIGHT);
                        break;
                }
            }

            imageView.setImageResource(ThemeManager.getInstance().getPositionKeepFitViewById(getActivity(), i));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), KeepFitScorllviewActivity.class);
                    intent.putExtra("title", strTitle[finalI]);
                    // Produces "bodyPart_1" through "bodyPart_4", matching strTitle by index.
                    intent.putExtra("fileName", "bodyPart_" + (finalI + 1));
                    startActivity(intent);
                }
            });

            m_positionGridLayout.addView(imageView, params);
        }
    }

    /**
     * 初始化难易度
     */
    private void initDifficultView() {
        // title and des are paired by index. The loop bound comes from title, so des must hold at
        // least as many entries.
        String title[] = new String[]{"初级", "中级", "高级"};
        String des[] = new String[]{
                "适合零基础运动者",
                "适合有健身基础的运动者",
                "适合经验丰富的高强度运动者"};
        for (int i = 0; i < title.length; i++) {
            View content = ItemCreateManager.createDifficultView(getActivity(), i, title[i], des[i]);
            m_difficultLayout.addView(content);
        }
    }

    /**
     * 初始化收藏
     */
    private void initCollectView() {
        // Existing children are removed first, because this method runs from both initData and
        // onResume and would otherwise append duplicates.
        if (m_collectGridLayout1 != null && m_collectGridLayout1.getChildCount() > 0) {
            m_collectGridLayout1.removeAllViews();
        }
        if (m_collectLayout2 != null && m_collectLayout2.getChildCount() > 0) {
            m_collectLayout2.removeAllViews();
        }
        // 类型0：列表，其他：网格
        int type = ThemeManager.getInstance().getCollectViewType();
        m_collectGridLayout1.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
        m_collectLayout2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Reads all briefs whose b_collect column equals 1. The rebuild below runs only when the
        // returned list is a different object from the stored copy.
        List<KeepFitBriefBean> keepFitBriefList = KeepFitBriefBean.find(KeepFitBriefBean.class, "b_collect=1");
        if (keepFitBriefList != m_collectKeepFitBriefList) {
            if (m_collectKeepFitBriefList == null) {
                m_collectKeepFitBriefList = new ArrayList<>();
            }
            if (m_collectKeepFitBriefList != null && m_collectKeepFitBriefList.size() > 0) {
                m_collectKeepFitBriefList.clear();
            }
            // When there are no favourites, a placeholder bean carrying only a message name is
            // appended to the query result, so the section shows one item instead of being empty.
            if (keepFitBriefList.size() == 0) {
                KeepFitBriefBean bean = new KeepFitBriefBean();
                bean.setName("暂无收藏，暂无信息");
                keepFitBriefList.add(bean);
            }
            m_collectKeepFitBriefList.addAll(keepFitBriefList);

            Rect rect = new Rect();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
            }
            int width;
            if (rect.right == 0) {
                width = 200;
            } else {
                // The list layout subtracts 32 dp of side space and the grid subtracts 48 dp. The
                // zero-rect fallback is again 200 px.
                width = rect.right - UITools.dp2px(type == 0 ? 32 : 32 + 16);
            }

            for (int i = 0; i < m_collectKeepFitBriefList.size(); i++) {
                KeepFitBriefBean bean = m_collectKeepFitBriefList.get(i);
                // This local view shadows the fragment's root view field inside the loop. The item
                // layout comes from ThemeManager.getCollectViewResId.
                View view = ItemCreateManager.createCollectView(getActivity(), bean, ThemeManager.getInstance().getCollectViewResId());
                if (type == 0) {
                    m_collectLayout2.addView(view);
                } else {
                    // i / 2 is integer division, so items 0 and 1 go to row 0 and items 2 and 3 to
                    // row 1. The grid is filled two per row.
                    GridLayout.Spec rowSpec = GridLayout.spec((int) Math.ceil(i / 2), 1, 1f);
                    GridLayout.Spec columnSpec = GridLayout.spec(i % 2, 1, 1f);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                    params.width = width / 2;
                    // 类型2：正方形
                    if (type == 2) {
                        // Type 2 makes cells square. Other grid types keep the default height of
                        // the new GridLayout params, which is wrap-content.
                        params.height = params.width;
                    }
                    switch (i % 2) {
                        case 0:
                            params.setGravity(Gravity.LEFT);
                            break;

                        case 1:
                            params.setGravity(Gravity.RIGHT);
                            break;
                    }
                    m_collectGridLayout1.addView(view, params);
                }
            }
        }
    }

    /**
     * 初始化最近健身
     */
    private void initLatelyKeepFit() {
        if (m_latelyKeepFitGridLayout1 != null && m_latelyKeepFitGridLayout1.getChildCount() > 0) {
            m_latelyKeepFitGridLayout1.removeAllViews();
        }
        if (m_latelyKeepFitLayout2 != null && m_latelyKeepFitLayout2.getChildCount() > 0) {
            m_latelyKeepFitLayout2.removeAllViews();
        }
        int type = ThemeManager.getInstance().getLatelyKeepFitType();
        m_latelyKeepFitGridLayout1.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
        m_latelyKeepFitLayout2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Recent workouts are briefs with keep_fit_count above zero, newest LAST_TIME first. The
        // rest of the method mirrors initCollectView, with its own containers, placeholder text
        // and theme values.
        List<KeepFitBriefBean> keepFitBriefList = KeepFitBriefBean.find(KeepFitBriefBean.class, "keep_fit_count>0 ORDER BY LAST_TIME DESC ");
        if (keepFitBriefList != m_latelyKeepFitBriefList) {
            if (m_latelyKeepFitBriefList == null) {
                m_latelyKeepFitBriefList = new ArrayList<>();
            }
            if (m_latelyKeepFitBriefList != null && m_latelyKeepFitBriefList.size() > 0) {
                m_latelyKeepFitBriefList.clear();
            }
            // An empty result gets a placeholder bean with only a message name, so the recent
            // section never renders empty.
            if (keepFitBriefList.size() == 0) {
                KeepFitBriefBean bean = new KeepFitBriefBean();
                bean.setName("暂无运动, 暂无信息");
                keepFitBriefList.add(bean);
            }
            m_latelyKeepFitBriefList.addAll(keepFitBriefList);
            Rect rect = new Rect();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
            }
            int width;
            if (rect.right == 0) {
                width = 200;
            } else {
                width = rect.right - UITools.dp2px(type == 0 ? 32 : 32 + 16);
            }
            for (int i = 0; i < m_latelyKeepFitBriefList.size(); i++) {
                KeepFitBriefBean bean = m_latelyKeepFitBriefList.get(i);
                View view = ItemCreateManager.createCollectView(getActivity(), bean, ThemeManager.getInstance().getLatelyKeepFitResId());
                if (type == 0) {
                    m_latelyKeepFitLayout2.addView(view);
                } else {
                    // Grid placement is the same as for favourites: row i / 2, column i % 2, with
                    // half-width cells that type 2 makes square.
                    GridLayout.Spec rowSpec = GridLayout.spec((int) Math.ceil(i / 2), 1, 1f);
                    GridLayout.Spec columnSpec = GridLayout.spec(i % 2, 1, 1f);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                    params.width = width / 2;
                    if (type == 2) {
                        params.height = params.width;
                    }
                    switch (i % 2) {
                        case 0:
                            params.setGravity(Gravity.LEFT);
                            break;

                        case 1:
                            params.setGravity(Gravity.RIGHT);
                            break;
                    }
                    m_latelyKeepFitGridLayout1.addView(view, params);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are rebuilt on every resume, so favourites or workouts changed elsewhere show
        // on return. On first display they are built once in initData and again here.
        initLatelyKeepFit();
        initCollectView();
    }
}

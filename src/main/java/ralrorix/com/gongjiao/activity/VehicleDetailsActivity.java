/*
 * Shows the stops of one bus line in one direction. initRefresh searches points of interest by
 * line name in the city of the first stored AddressSql row. The POI listener keeps the result, and
 * initSearch picks entry 0 or 1 for the direction and searches the bus line by its uid. The
 * bus-line listener fills the adapter and the title bar. A handler repeats initRefresh every 10 or
 * 15 seconds, depending on Constant.REFRESH_DATE, until onDestroy removes it.
 */
package ralrorix.com.gongjiao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.R;
import ralrorix.com.gongjiao.sql.AddressSql;
import ralrorix.com.gongjiao.sql.DBUtils;
import ralrorix.com.gongjiao.utils.DateUtils;
import ralrorix.com.gongjiao.utils.ProgressDialogUtil;

public class VehicleDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_shuaxin)
    ImageView ivShuaxin;
    @BindView(R.id.iv_qiehuan)
    ImageView ivQiehuan;
    @BindView(R.id.ll_right_menu)
    LinearLayout llRightMenu;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xianlu)
    TextView tvXianlu;
    @BindView(R.id.tv_qishizhan)
    TextView tvQishizhan;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    /**
     * Name of the current stop from the intent; the adapter marks every row whose title equals it.
     */
    public String station;
    public static final String DATA_XIANLU = "DATA_XIANLU";
    public static final String DATA_DANGQIANWEIZHI = "DATA_DANGQIANWEIZHI";
    public static final String DATA_DIRECTION = "DATA_DIRECTION";
    public PoiResult mResult;
    private BusLineResult mBusline;
    public Adapter adapter;
    /**
     * True means the first POI entry, that is direction 0; initSearch updates it on every search.
     */
    public boolean isQieHuan = true;
    /**
     * Filled from the intent by initTitleBar and used as the line name when collecting the line.
     */
    public String mXianLu;
    /**
     * Search keyword, read from the intent in initView.
     */
    private String mXianlu;

    /**
     * direction 0 picks the first POI result for the line, and any other value picks the second.
     */
    public static void starThis(FragmentActivity activity, String xianlu, String station, int direction) {
        Intent intent = new Intent(activity, VehicleDetailsActivity.class);
        intent.putExtra(DATA_XIANLU, xianlu);
        intent.putExtra(DATA_DANGQIANWEIZHI, station);
        intent.putExtra(DATA_DIRECTION, direction);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        setImmerseLayout(llBar, 1);
        // A missing extra defaults to 0, which also means the first direction.
        isQieHuan = getIntent().getIntExtra(DATA_DIRECTION, 0) == 0;
        // initRefresh and initSearch take the city from this row, so a stored AddressSql row must
        // exist before the screen opens.
        first = DataSupport.findFirst(AddressSql.class);
        tvTitle.setText(intent.getStringExtra(DATA_XIANLU));
        station = intent.getStringExtra(DATA_DANGQIANWEIZHI);
        mXianlu = intent.getStringExtra(DATA_XIANLU);
        adapter = new Adapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        initRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected void initData() {

    }

    private AddressSql first;

    /**
     * False until the first initSearch after a refresh, so that search does not open a second
     * progress dialog on top of the one initRefresh showed.
     */
    private boolean isFirst = false;

    private Handler refreshHandler = new Handler();
    private Runnable refresh = new Runnable() {
        @Override
        public void run() {
            initRefresh();
        }
    };

    @Override
    protected void onDestroy() {
        refreshHandler.removeCallbacks(refresh);
        super.onDestroy();
    }

    public void initRefresh() {
        // Removing before posting keeps only one pending refresh, so a manual refresh restarts the
        // timer instead of adding a second chain. A setting of 1 gives 10000 ms, 0 gives no
        // repeat, and any other value gives 15000 ms.
        refreshHandler.removeCallbacks(refresh);
        if (Constant.REFRESH_DATE != 0)
            refreshHandler.postDelayed(refresh, Constant.REFRESH_DATE == 1 ? 10000 : 15000);
        isFirst = false;
        ProgressDialogUtil.show(VehicleDetailsActivity.this);
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(first.getCity()).keyword(mXianlu);
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    @OnClick({R.id.iv_guanzhu, R.id.iv_qiehuan, R.id.iv_shuaxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guanzhu:
                // Collecting needs a loaded line with at least two stops, because the first and
                // last stop names identify it.
                if (mBusline == null)
                    return;
                List<BusLineResult.BusStation> stations = mBusline.getStations();
                if (stations == null || stations.size() <= 1)
                    return;
                DBUtils.collectBusData(mXianLu, stations.get(0).getTitle(), stations.get(stations.size() - 1).getTitle(), isQieHuan ? 0 : 1);
                // The icon follows the stored state read back from the database instead of simply
                // flipping.
                view.setSelected(DBUtils.isCollectBusData(stations.get(0).getTitle(), stations.get(stations.size() - 1).getTitle()));
                break;
            case R.id.iv_qiehuan:
                // initSearch stores the new direction itself, so a failed search still leaves the
                // flag switched.
                initSearch(!isQieHuan);
                break;
            case R.id.iv_shuaxin:
                initRefresh();
                break;
        }
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            mResult = result;
            // Runs the bus-line search for the current direction on every refresh.
            initSearch(isQieHuan);

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

    };

    private void initSearch(boolean direction) {
        if (isFirst)
            ProgressDialogUtil.show(VehicleDetailsActivity.this);
        isFirst = true;
        isQieHuan = direction;
        // With no POI result there is nothing to search, so the dialog is closed here because the
        // bus-line listener will not run.
        if (mResult == null || mResult.getAllPoi() == null) {
            ProgressDialogUtil.cancel();
            return;
        }
        // the first result is one direction of the line, the second the opposite one
        PoiInfo poiInfo = mResult.getAllPoi().get(Math.min(direction ? 0 : 1, mResult.getAllPoi().size() - 1));
        BusLineSearch busLineSearch = BusLineSearch.newInstance();
        busLineSearch.setOnGetBusLineSearchResultListener(busLineListener);
        BusLineSearchOption busLineSearchOption = new BusLineSearchOption();
        busLineSearchOption.city(first.getCity());
        busLineSearchOption.uid(poiInfo.uid);
        busLineSearch.searchBusLine(busLineSearchOption);
    }


    OnGetBusLineSearchResultListener busLineListener = new OnGetBusLineSearchResultListener() {

        @Override
        public void onGetBusLineResult(BusLineResult result) {
            // Closed before the checks so the dialog also goes away when the result is empty.
            ProgressDialogUtil.cancel();
            // Stored even when null, which makes the collect button and initTitleBar return early.
            mBusline = result;
            if (mBusline == null || result.getStations() == null)
                return;
            // Each setData call gives the adapter the same list and redraws it.
            List<BusLineResult.BusStation> stations = result.getStations();

            for (int i = 0; i < stations.size(); i++) {
                adapter.setData(stations);
            }
            initTitleBar();
        }

    };

    private void initTitleBar() {
        llRightMenu.setVisibility(View.VISIBLE);
        mXianLu = getIntent().getStringExtra(DATA_XIANLU);
        tvXianlu.setText(mXianLu);
        if (mBusline == null)
            return;
        List<BusLineResult.BusStation> stations = mBusline.getStations();
        // The "first ➝ last" text and the collect state need at least two stops; price and times
        // are filled whenever a line is loaded.
        if (stations != null && stations.size() > 1) {
            tvQishizhan.setText(stations.get(0).getTitle() + " ➝ " + stations.get(stations.size() - 1).getTitle());
            ivGuanzhu.setSelected(DBUtils.isCollectBusData(stations.get(0).getTitle(), stations.get(stations.size() - 1).getTitle()));
        }
        tvJiage.setText("票价:" + mBusline.getBasePrice() + "元");
        tvShijian.setText("首:" + DateUtils.getHHMM(mBusline.getStartTime()) + "   末:" + DateUtils.getHHMM(mBusline.getEndTime()));
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * Empty at first, so the list shows no rows before the first bus-line result.
         */
        private List<BusLineResult.BusStation> data = new ArrayList<>();

        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false so the layout params of
            // item_station_layout come from the RecyclerView.
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_station_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            holder.tvStation.setText(data.get(position).getTitle());
            // Numbers are 1-based, so row 0 shows "1".
            holder.tvPosition.setText((position + 1) + "");
            holder.ivWeiZi.setVisibility(station.equals(data.get(position).getTitle()) ? View.VISIBLE : View.INVISIBLE);
            holder.llLayout.setSelected(station.equals(data.get(position).getTitle()));
            // Connector lines are hidden at the ends: with 3 stops, row 0 hides the upper one and
            // row 2 hides the lower one.
            holder.shang.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.xia.setVisibility(position == (data.size() - 1) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(List<BusLineResult.BusStation> data) {
            // Keeps the caller's list object instead of copying it, then redraws every row.
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Looks up each row's views once, so binding a row does no findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivWeiZi;
            TextView tvPosition;
            TextView tvStation, xia, shang;
            LinearLayout llLayout;

            ViewHolder(View itemView) {
                super(itemView);
                ivWeiZi = itemView.findViewById(R.id.iv_weizhi);
                tvPosition = itemView.findViewById(R.id.tv_position);
                tvStation = itemView.findViewById(R.id.tv_station);
                xia = itemView.findViewById(R.id.tv_xia);
                shang = itemView.findViewById(R.id.tv_shang);
                llLayout = itemView.findViewById(R.id.ll_layout);
            }
        }
    }

}

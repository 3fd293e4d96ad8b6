/*
 * Lets the user save one city and search it for a bus line. The city lives in the single
 * AddressSql row, which initView shows and onViewClicked reads, replaces or searches with. A
 * search runs a POI search in that city with the typed text as keyword. poiListener then fills a
 * tabbed pager with one page per place, each tab titled by the place's name and each page showing
 * its address, and tapping a page opens VehicleDetailsActivity.
 */
package ralrorix.com.gongjiao.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

import org.litepal.crud.DataSupport;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.R;
import ralrorix.com.gongjiao.sql.AddressSql;

public class MyLocationActivity extends BaseActivity {
    LinearLayout llBar;
    EditText etText;
    ImageView ivDel;
    TextView tvSearch;
    TabLayout tabLayout;
    ViewPager vpPager;
    LinearLayout llTabLayout;
    TextView left;
    TextView right;

    /**
     * Keyword of the latest search; pages read it when tapped, so a later search changes what
     * earlier pages open.
     */
    private String mXianlu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    protected void initView() {
        setImmerseLayout(llBar, 1);
        AddressSql address = DataSupport.findFirst(AddressSql.class);
        // With no saved row the right-hand label shows a prompt in place of a city.
        right.setText(address == null ? "设置城市" : address.getCity());
        // Tabs take their titles from the adapter's getPageTitle, so they follow whatever adapter
        // poiListener sets.
        tabLayout.setupWithViewPager(vpPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Branches are tried in order: back and clear work whatever is typed, while any other tap with
     * blank text, or a search with no saved city, only shows a toast. For example, text " " trims
     * to empty and toasts, while "71" with city 上海 saved searches 上海 for 71.
     */
    public void onViewClicked(View view) {
        String text = etText.getText().toString().trim();
        AddressSql address = DataSupport.findFirst(AddressSql.class);
        if (view.getId() == R.id.tv_left) {
            finish();
        } else if (view.getId() == R.id.iv_del) {
            etText.setText("");
        } else if (TextUtils.isEmpty(text) || (view.getId() == R.id.tv_search && address == null)) {
            Toast.makeText(this, "请设置城市并输入线路", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.tv_right) {
            address = new AddressSql();
            address.setCity(text);
            // Deleting every row before saving keeps at most one city row, which findFirst relies
            // on.
            DataSupport.deleteAll(AddressSql.class);
            address.save();
            right.setText(text);
        } else {
            mXianlu = text;
            // A new PoiSearch is made for each search, and all of them report to the same
            // poiListener.
            PoiSearch poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(poiListener);
            poiSearch.searchInCity(new PoiCitySearchOption().city(address.getCity()).keyword(text));
        }
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            final List<PoiInfo> pois = result.getAllPoi();
            // A null list hides the tab bar and returns, leaving any earlier adapter on the pager.
            llTabLayout.setVisibility(pois == null ? View.GONE : View.VISIBLE);
            if (pois == null)
                return;
            vpPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pois.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the page view itself, so identity decides the match.
                    return view == object;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return pois.get(position).name;
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    TextView page = new TextView(MyLocationActivity.this);
                    page.setText(pois.get(position).address);
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens details with the searched keyword, an empty station and this
                            // page's index.
                            VehicleDetailsActivity.starThis(MyLocationActivity.this, mXianlu, "", position);
                        }
                    });
                    container.addView(page);
                    return page;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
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
}

/*
 * Shows a sales ranking split across five bottom tabs, each one a StatisticsSalesTopFragment in a
 * FragmentTabHost. onCreate first copies the caller's "parameter" map into CacheValue. initBar
 * then reads "sentOrTook" from that cache for the title, so it must run after initDate. initTab
 * builds the tabs and sets "category" for the first tab. On each tab change, refData writes that
 * tab's category code to CacheValue and asks the tab's fragment to reload.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.Tab;
import com.valmeza.dongpengapp.widget.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatisticsSalesTopActivity extends BaseActivity {

	/**
	 * Holds the fragment most recently refreshed by refData.
	 */
	private StatisticsSalesTopFragment statisticsSalesTopFragment;
	/**
	 * Sized for the five tabs built in initTab.
	 */
	private List<Tab> mTabs = new ArrayList<Tab>(5);
	public int Page = 0;
	private LayoutInflater mInflater;
	public FragmentTabHost mTabhost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics_sales_top);
		ButterKnife.bind(this);
		// The order is required: initBar reads the "sentOrTook" value that initDate writes to
		// CacheValue.
		initDate();
		initBar();
		initTab();
	}
	private void initBar() {
		setActionBarVisible(true, true, false);
		// The title prefix is the first label when "sentOrTook" equals DISTRIBUTE_CATEGORY_TOP5,
		// and the second label for any other value, including the "" default.
		setActionbarTitle((CacheValue.getCacheStringValue("sentOrTook","").equals("DISTRIBUTE_CATEGORY_TOP5")?"派单":"接单")+ "销售排行");
	}
	// Copies the query parameters passed by the caller into the shared cache
	void initDate() {
		// The launching intent must carry extras with a Serializable map under "parameter". Absent
		// keys put null values into the cache.
		Map<String, String> map = (Map<String, String>) getIntent().getExtras().getSerializable("parameter");
		CacheValue.setCacheValue("sentOrTook",map.get("sentOrTook"));
		CacheValue.setCacheValue("code",map.get("code"));
		CacheValue.setCacheValue("startTime",map.get("startTime"));
		CacheValue.setCacheValue("endTime",map.get("endTime"));
		CacheValue.setCacheValue("isStore",map.get("isStore"));
		CacheValue.setCacheValue("storeId",map.get("storeId"));
	}
	private void initTab(){
		Tab tab1 = new Tab(StatisticsSalesTopFragment.class,R.string.sales_tab1,R.drawable.selector_icon_tab1);
		Tab tab2 = new Tab(StatisticsSalesTopFragment.class,R.string.sales_tab2,R.drawable.selector_icon_tab2);
		Tab tab3 = new Tab(StatisticsSalesTopFragment.class,R.string.sales_tab3,R.drawable.selector_icon_tab3);
		Tab tab4 = new Tab(StatisticsSalesTopFragment.class,R.string.sales_tab4,R.drawable.selector_icon_tab4);
		Tab tab5 = new Tab(StatisticsSalesTopFragment.class,R.string.sales_tab5,R.drawable.selector_icon_tab5);
		mTabs.add(tab1);
		mTabs.add(tab2);
		mTabs.add(tab3);
		mTabs.add(tab4);
		mTabs.add(tab5);
		mInflater = LayoutInflater.from(this);
		mTabhost = (FragmentTabHost)this.findViewById(android.R.id.tabhost);
		mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for(Tab tab : mTabs){
			// The tab tag is the tab's title string, which refData later matches against and uses
			// to look up the fragment by tag.
			TabHost.TabSpec tabSpec = mTabhost.newTabSpec(getString(tab.getTitle()));
			tabSpec.setIndicator(buildIndicator(tab));
			mTabhost.addTab(tabSpec, tab.getFragment(),null);
		}
		mTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener(){
			@Override
			public void onTabChanged(String tabId) {
				refData(tabId);
			}});
		// 0 is LinearLayout.SHOW_DIVIDER_NONE, which removes dividers between tab indicators.
		mTabhost.getTabWidget().setShowDividers(0);
		mTabhost.setCurrentTab(0);
		// Starts the category at the first tab's code so the cache matches the tab shown first.
		CacheValue.setCacheValue("category","CZ");
	}
	// Stores the category code of the selected tab and refreshes its fragment
	private void refData(String tabId){
		// findFragmentByTag returns null for a tab whose fragment has not been added yet. In that
		// case only the category is stored and no reload is requested.
		Fragment fragment = null ;
		if(getString(R.string.sales_tab1).equals(tabId)){
			fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.sales_tab1));
			CacheValue.setCacheValue("category","CZ");
		}
		else if(getString(R.string.sales_tab2).equals(tabId)){
			fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.sales_tab2));
			CacheValue.setCacheValue("category","WYJJ");
		}
		else if(getString(R.string.sales_tab3).equals(tabId)){
			fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.sales_tab3));
			CacheValue.setCacheValue("category","CWWJ");
		}
		else if(getString(R.string.sales_tab4).equals(tabId)){
			fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.sales_tab4));
			CacheValue.setCacheValue("category","MDB");
		}
		else if(getString(R.string.sales_tab5).equals(tabId)){
			fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.sales_tab5));
			CacheValue.setCacheValue("category","JCJC");
		}
		// The category is written before refData is called, so the fragment can read the new value
		// from the cache.
		if(fragment!=null){
			statisticsSalesTopFragment =(StatisticsSalesTopFragment)fragment;
			statisticsSalesTopFragment.refData(tabId);
		}
	}
	private View buildIndicator(Tab tab){
		// Each tab gets its own indicator view with the tab's icon as background and its title
		// resource as text.
		View view = mInflater.inflate(R.layout.tab_indicator, null);
		ImageView img = (ImageView)view.findViewById(R.id.icon_tab);
		TextView text = (TextView)view.findViewById(R.id.txt_indicator);
		img.setBackgroundResource(tab.getIcon());
		text.setText(tab.getTitle());
		return view;
	}
}

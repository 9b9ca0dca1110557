/*
 * Pages through a caller-supplied list of fragments. FragmentStatePagerAdapter saves and destroys
 * the state of pages that leave the kept range, and recreates those pages from getItem when
 * needed.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class DianViewAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;  
    public DianViewAdapter(FragmentManager fm,List<Fragment> fragments) {  
        super(fm);  
        this.fragments = fragments; 
    }  
    @Override  
    public int getCount() {  
        return fragments.size(); 
    }  
    @Override  
    public Fragment getItem(int position) {  
        return fragments.get(position);  
    } 
  
    @Override  
    public int getItemPosition(Object object) {  
        /**  
         * getItemPosition返回POSITION_NONE，那么对getItem方法的调用会更加频繁。故要尽量实现好 
         */  
        return POSITION_NONE;  
    } 
}

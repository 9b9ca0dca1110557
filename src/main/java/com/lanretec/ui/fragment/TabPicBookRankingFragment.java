/*
 * Loads a book ranking into a pull-to-refresh list. On view creation it reads typeId from the host
 * activity's intent, shows a loading dialog and queues one Volley POST on the shared queue. Item
 * clicks and pull-to-refresh go to listener classes that are given this fragment.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.adapter.SearchResultAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking list. ageId comes from the constructor and is not saved, so a recreated fragment
 * has 0; typeId is read from the host intent on each view creation.
 */
public class TabPicBookRankingFragment extends Fragment {
    PullToRefreshListView listView;
    SearchResultAdapter adapter;
    int ageId;
    List<Book> books = new ArrayList<Book>();
    /**
     * Page of the ranking to request, starting at 1.
     */
    int page = 1;
    int typeId;
    LoadingDialog loadingDialog;

    public TabPicBookRankingFragment() {
        super();
    }
    
    public TabPicBookRankingFragment(int ageId) {
        super();
        this.ageId = ageId;
    }

    final void loadRanking() {
        RankingListRequest request=new RankingListRequest(this, Request.Method.POST, getString(2131362253), new RankingListListener(this), new RankingListErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned view.
        View rootView = inflater.inflate(2130903129, null);
        
        if(this.isAdded()) {
            listView = (PullToRefreshListView) rootView.findViewById(2131296705);
            // Falls back to 0 when the intent carries no typeId extra.
            typeId = this.getActivity().getIntent().getIntExtra("typeId", 0);
            
            loadingDialog = new LoadingDialog(this.getActivity());
            // Shown before the request is queued, so it covers the first load.
            loadingDialog.show();
            
            this.loadRanking();
            
            listView.setOnItemClickListener(new RankingItemClickListener(this));
            listView.setOnRefreshListener(new RankingRefreshListener(this));
            
        }
        return rootView;
    }
    
}

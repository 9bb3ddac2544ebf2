package com.cyrano.tvlauncher.net;

import android.view.View;

import com.android.volley.Response;
import com.cyrano.tvlauncher.domain.Recommend;
import com.cyrano.tvlauncher.utils.LogUtil;
import com.cyrano.tvlauncher.utils.PrefUtil;

/**
 * Fills recommendation titles and tile images from a response. When visibleFlag is 0 the titles
 * are also made visible.
 */
class RecommendCallback implements Response.Listener<Recommend> {
    final AccountActivity outerFragment;
    final int visibleFlag;

    RecommendCallback(AccountActivity accountActivity, int visibleFlag) {
        outerFragment = accountActivity;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public void onResponse(Recommend recommend) {
        outerFragment.recommendList = recommend.getData();
        int i;
        int tileIndex = 0;
        for(i = 0; i < outerFragment.recommendList.size(); i++) {
            int style = PrefUtil.get(outerFragment.getActivity(), "Interface_Style", 0);
            // Tile index depends on the interface style
            if(style == 0 || style == 1 || style == 3) {
                // For styles 0, 1 and 3, entry 0 loads into tile 3, entry 1 into tile 4, and so
                // on. Style 2 uses the same index. Any other style keeps the previous tileIndex, which
                // starts at 0.
                tileIndex = i + 3;
            } else if(style == 2) {
                tileIndex = i;
            }
            // Any failure setting a title, such as more entries than title views, stops the loop.
            // Entries already handled stay applied.
            try {
                outerFragment.titleViews[i].setText(
                        outerFragment.recommendList.get(i).getTjinfo());
            } catch(Exception e)
            {
                return;
            }
            String imageUrl = outerFragment.recommendList.get(i).getTjpicur();
            if(visibleFlag == 0) {
                outerFragment.titleViews[i].setVisibility(View.VISIBLE);
            }
            LogUtil.log("tvdev", "paramUrl=" + imageUrl);
            AccountActivity.loadTileImage(outerFragment, tileIndex, imageUrl);
        }
    }
}

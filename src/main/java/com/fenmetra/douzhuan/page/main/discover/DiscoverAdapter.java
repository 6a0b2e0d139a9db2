/*
 * Serves as the discover page's commodity list adapter, starting with an empty list and showing a
 * header above the items that holds four report cards, a banner, a large report frame and a price
 * panel image.
 */
package com.fenmetra.douzhuan.page.main.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.homepage.commodity.CommodityNewAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

public class DiscoverAdapter extends CommodityNewAdapter {


    @BindView(R.id.account_report)
    CardView account_report;

    @BindView(R.id.fans_report)
    CardView fans_report;

    @BindView(R.id.video_report)
    CardView video_report;

    @BindView(R.id.compete_report)
    CardView compete_report;

    @BindView(R.id.xb_banner)
    XBanner xb_banner;

    @BindView(R.id.big_report)
    FrameLayout big_report;

    @BindView(R.id.report_price_panel)
    ImageView report_price_panel;


    public DiscoverAdapter(LayoutInflater inflater) {
        super(new ArrayList<>());
        // The header is inflated without a parent and stays detached until addHeaderView; binding
        // in between fills the fields from the header alone.
        View header = inflater.inflate(R.layout.discover_fragment_header_layout, null);
        ButterKnife.bind(this, header);
        addHeaderView(header);
    }



}

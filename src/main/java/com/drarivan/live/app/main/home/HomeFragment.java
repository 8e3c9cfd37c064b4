package com.drarivan.live.app.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarivan.live.app.main.bean.CustomViewsInfo;
import com.drarivan.live.app.main.home.ad.HomeAdController;
import com.drarivan.live.app.main.home.bean.HomeBannerBean;
import com.drarivan.live.app.main.mine.PrivilegeViewWebActivity;
import com.drarivan.live.app.utils.GlideUtils;
import com.drarivan.live.databinding.FragmentHomeBinding;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the banners, the home banner ad (through HomeAdController) and the daily welfare
 * list, whose items start a reward ad.
 */
public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    /**
     * Public because HomeAdController refreshes the welfare list through it after a reward.
     */
    public HomeViewModel homeViewModel;
    HomeAdController homeAdController;
    HomeWelfareAdapter welfareAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the model outlives a recreated view. The loads its
        // constructor starts run only once per fragment.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Built once the fragment is attached and its views exist: the ad helpers read the
        // activity, the context and the binding's containers when they are created.
        homeAdController = new HomeAdController(binding, this);
    }

    public void initView() {
        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast holds because initData only ever gives the banner CustomViewsInfo
                // items.
                GlideUtils.with(getContext()).displayImage(((CustomViewsInfo) model).getXBannerUrl(), (ImageView) view);
            }
        });
        binding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String linkUrl = ((CustomViewsInfo) model).getLinkUrl();
                // A banner without a link is only a picture.
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }
                Intent intent = new Intent(getContext(), PrivilegeViewWebActivity.class);
                // An empty title is passed, so the web screen gets no text for it.
                intent.putExtra("title", "");
                intent.putExtra("url", linkUrl);
                startActivity(intent);
            }
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        welfareAdapter = new HomeWelfareAdapter();
        binding.rv.setAdapter(welfareAdapter);
        // Every welfare task is done by watching a reward ad; the controller checks the device,
        // asks the server which network serves it and refreshes the list once it is rewarded.
        welfareAdapter.setOnItemClickListener((adapter, v, position) -> homeAdController.loadRewardAd(null));
    }

    public void initData() {
        // Observers tied to the view lifecycle stop when the view is destroyed, so they never
        // write to an old binding.
        homeViewModel.getBanners().observe(getViewLifecycleOwner(), list -> {
            List<CustomViewsInfo> infos = new ArrayList<>();
            for (HomeBannerBean.ResultData item : list) {
                infos.add(new CustomViewsInfo(item.getImgUrl(), item.getLinkUrl()));
            }
            binding.banner.setBannerData(infos);
        });
        // submitList replaces the whole list with the latest cache or server list.
        homeViewModel.getWelfareList().observe(getViewLifecycleOwner(), list -> welfareAdapter.submitList(list));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is cleared after onDestroy, so a later call cannot destroy it a second
        // time.
        if (homeAdController != null) {
            homeAdController.onDestroy();
            homeAdController = null;
        }
    }
}

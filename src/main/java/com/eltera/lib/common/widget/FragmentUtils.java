/*
 * Wraps FragmentManager transactions that put a Fragment into a container view.
 * replaceFragmentWithAnim picks an enter/exit animation pair from a string key, replaces the
 * container's content under the given tag and commits while allowing state loss. replaceFragment
 * goes through it with an empty key, so no animation is set. addFragment adds on top of the
 * existing content without replacing it and uses a plain commit.
 */
package com.eltera.lib.common.widget;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.eltera.lib.common.R;

public class FragmentUtils {
    public static final String ANIM_LEFT = "left_in_left_out";   //自定义动画
    public static final String ANIM_RIGHT = "right_in_right_out"; //自定义动画
    /**
     * 页面跳转动画效果
     *
     * @param fm Fragment管理器
     * @param fragment Fragment对象 要跳转的Fragment
     */
    public static void replaceFragmentWithAnim(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId, String topFragmentTag, @NonNull String anim) {
        FragmentTransaction transaction = fm.beginTransaction();
        // Any key other than the two constants, "" included, matches no case and leaves the
        // default transition; anim must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (anim) {
            case ANIM_LEFT:
                transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
                break;
            case ANIM_RIGHT:
                transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
        transaction.replace(containerId, fragment, topFragmentTag); //  用新的Fragment进行替代旧的
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, at the cost that the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 页面跳转，不带动画
     *
     * @param fm Fragment管理器
     * @param fragment Fragment对象 要跳转的Fragment
     */
    public static void replaceFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId, String topFragmentTag) {
        replaceFragmentWithAnim(fm, fragment, containerId, topFragmentTag, "");
    }

    public static void addFragment(@NonNull FragmentManager fm,@NonNull Fragment fragment,int contanerId){
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(contanerId,fragment);
        // Unlike the replace path, a plain commit throws IllegalStateException if it runs after
        // the host's state has been saved.
        transaction.commit();
    }


}

/*
 * Picks a random page-swipe animation for a ViewPager from a fixed pool of 17 transformer
 * instances from the ToxicBakery viewpager transforms library. The static initializer builds the
 * pool once and nothing changes it afterwards. random() draws from it with equal chance.
 */
package com.demo.demosecretdiary.detail.transformer;

import android.support.v4.view.ViewPager;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer;
import com.ToxicBakery.viewpager.transforms.FlipVerticalTransformer;
import com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer;
import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomInTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;

import java.util.ArrayList;
import java.util.Random;

public final class PageTransformers {

    /**
     * Filled once when the class loads, and the same instances are handed out on every call, so
     * two pagers may share one transformer object.
     */
    private static ArrayList<ViewPager.PageTransformer> transformers = new ArrayList<>();

    static {
        transformers.add(new AccordionTransformer());
        transformers.add(new BackgroundToForegroundTransformer());
        transformers.add(new CubeInTransformer());
        transformers.add(new CubeOutTransformer());
        transformers.add(new DefaultTransformer());
        transformers.add(new DepthPageTransformer());
        transformers.add(new FlipHorizontalTransformer());
        transformers.add(new FlipVerticalTransformer());
        transformers.add(new ForegroundToBackgroundTransformer());
        transformers.add(new RotateDownTransformer());
        transformers.add(new RotateUpTransformer());
        transformers.add(new ScaleInOutTransformer());
        transformers.add(new StackTransformer());
        transformers.add(new TabletTransformer());
        transformers.add(new ZoomInTransformer());
        transformers.add(new ZoomOutSlideTransformer());
        transformers.add(new ZoomOutTranformer());

    }

    /**
     * A new Random is made per call, and nextInt(size) returns 0 to 16 here, so every entry is
     * reachable. Example: a draw of 4 returns the DefaultTransformer, the fifth entry.
     */
    public static ViewPager.PageTransformer random() {
        Random random = new Random();
        return transformers.get(random.nextInt(transformers.size()));
    }
}

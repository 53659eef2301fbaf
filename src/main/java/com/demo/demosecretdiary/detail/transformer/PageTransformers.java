package com.demo.demosecretdiary.detail.transformer;

import android.support.v4.view.ViewPager;

import com.b.a.a_2;
import com.b.a.b_2;
import com.b.a.d;
import com.b.a.e;
import com.b.a.f;
import com.b.a.g;
import com.b.a.h;
import com.b.a.i;
import com.b.a.j;
import com.b.a.k;
import com.b.a.l;
import com.b.a.m;
import com.b.a.n;
import com.b.a.o;
import com.b.a.p;
import com.b.a.q;
import com.b.a.r;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the page transformers that random() picks from.
 */
public final class PageTransformers {

    private static ArrayList<ViewPager.PageTransformer> transformers = new ArrayList<>();

    static {
        transformers.add(new a_2());
        transformers.add(new b_2());
        transformers.add(new d());
        transformers.add(new e());
        transformers.add(new f());
        transformers.add(new g());
        transformers.add(new h());
        transformers.add(new i());
        transformers.add(new j());
        transformers.add(new k());
        transformers.add(new l());
        transformers.add(new m());
        transformers.add(new n());
        transformers.add(new o());
        transformers.add(new p());
        transformers.add(new q());
        transformers.add(new r());

    }

    /**
     * A new Random is made on each call, so the same transformer can come back on consecutive
     * calls.
     */
    public static ViewPager.PageTransformer random() {
        Random random = new Random();
        return transformers.get(random.nextInt(16));
    }
}

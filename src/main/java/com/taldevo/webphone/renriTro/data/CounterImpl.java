/*
 * Implements the counter by keeping a running total in a SumAccumulator and building a message
 * from Android string resources. The total is read only when getMessage is called.
 */
package com.taldevo.webphone.renriTro.data;

import android.content.Context;

import com.taldevo.webphone.R;

import util.SumAccumulator;

public class CounterImpl implements Counter {

    private Context context;
    private SumAccumulator counter;

    public CounterImpl(Context context) {
        this.context = context;
        this.counter = new SumAccumulator();
    }

    @Override
    public void add(int delta) {
        counter.add(delta);
    }

    @Override
    public void reset() {
        counter.reset();
    }

    @Override
    public String getMessage() {
        Integer total = counter.sum();
        String stringTemplate;
        // A total of exactly 1 uses the singular resource unchanged. Any other total, such as 0 or
        // 3, is formatted into the plural template, so 3 fills its placeholder with 3.
        if (total == 1) {
            stringTemplate = context.getString(R.string.from_companion_message_single);
        } else {
            stringTemplate = String.format(context.getString(R.string.from_companion_message), total);
        }
        return stringTemplate;
    }
}

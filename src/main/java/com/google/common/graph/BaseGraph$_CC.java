package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class BaseGraph$_CC<N> {
    public static Iterable $default$predecessors(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors_2(obj);
    }

    public static Iterable $default$successors(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors_2(obj);
    }
}

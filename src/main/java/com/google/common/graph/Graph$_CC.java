package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class Graph$_CC<N> {
    public static Iterable $default$predecessors(Graph graph, Object obj) {
        return graph.predecessors_2(obj);
    }

    public static Iterable $default$successors(Graph graph, Object obj) {
        return graph.successors_2(obj);
    }
}

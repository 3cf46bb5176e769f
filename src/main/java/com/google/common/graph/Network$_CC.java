package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class Network$_CC<N, E> {
    public static Iterable $default$predecessors(Network network, Object obj) {
        return network.predecessors_2(obj);
    }

    public static Iterable $default$successors(Network network, Object obj) {
        return network.successors_2(obj);
    }
}

// Stand-in for the native (C++) game, for tests: a Robolectric shadow that records each code the
// Java side passes to the native AdAllMakes.RewardTypeCall.
package org.cocos2dx.shadows;

import org.cocos2dx.cpp.AdAllMakes;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdAllMakes.class)
public class ShadowAdAllMakes {
    public static final List<Integer> s_RewardCodes = new ArrayList<>();

    @Implementation
    public static void RewardTypeCall(int code) {
        s_RewardCodes.add(code);
    }
}

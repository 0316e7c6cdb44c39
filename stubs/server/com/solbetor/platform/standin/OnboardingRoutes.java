// Stand-in server routes (see StandInServer).
package com.solbetor.platform.standin;

final class OnboardingRoutes {
    OnboardingRoutes(StandInServer server) {
    }
}

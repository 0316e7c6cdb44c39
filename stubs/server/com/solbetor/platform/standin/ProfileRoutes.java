// Stand-in server routes (see StandInServer).
package com.solbetor.platform.standin;

final class ProfileRoutes {
    ProfileRoutes(StandInServer server) {
    }
}

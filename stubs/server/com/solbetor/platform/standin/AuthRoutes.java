// Stand-in server routes (see StandInServer).
package com.solbetor.platform.standin;

final class AuthRoutes {
    AuthRoutes(StandInServer server) {
    }
}

// Stand-in server routes (see StandInServer).
package com.solbetor.platform.standin;

final class CheckDepositRoutes {
    CheckDepositRoutes(StandInServer server) {
    }
}

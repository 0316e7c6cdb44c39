// Stand-in server routes (see StandInServer).
package com.solbetor.platform.standin;

final class MoneyRoutes {
    MoneyRoutes(StandInServer server) {
    }
}

package server;

/**
 * Doctors and experts (#4). Here only the follow routes the health circle calls: FollowUser and
 * CancelFollowUser (Type Doctor/DR/User, FollowUserID) for the asking user.
 */
public class DoctorRoutes implements Area {

    @Override
    public void register(MedicalServer s) {
        s.route("api/HealthCircle/FollowUser", r -> {
            r.store().follow(r.uid(), r.str("Type"), r.num("FollowUserID", 0));
            return Json.ok("关注成功", null);
        });
        s.route("api/HealthCircle/CancelFollowUser", r -> {
            r.store().unfollow(r.uid(), r.str("Type"), r.num("FollowUserID", 0));
            return Json.ok("取消关注成功", null);
        });
    }
}

// Backend replacement (stubs/server): picture upload (multipart field ima_file; the answer's Data.Name is an
// absolute URL this server then serves) and publishing a post to the health circle.
package server;

import com.google.gson.JsonObject;

final class UploadRoutes implements Area {
    @Override
    public void register(MedicalServer s) {
        s.route("api/Img/ImgUpload", r -> {
            Req.Upload file = r.file("ima_file");
            if (r.user() == null || file == null || file.data.length == 0) {
                return Json.fail(file == null ? "请选择图片" : "登录已失效", Json.obj("Name", ""));
            }
            return Json.ok(Json.obj("Name", r.server().saveUpload(file.fileName, file.data)));
        });
        s.route("api/HealthCircle/AddHealthCircle", r -> {
            if (r.user() == null) {
                return Json.fail("登录已失效", null);
            }
            String contents = r.str("Contents");
            String pics = r.str("Pic");
            if (contents.isEmpty() && pics.isEmpty()) {
                return Json.fail("请填写内容", null);
            }
            JsonObject post = Json.obj("UserID", r.uid(), "UserType", "User", "Contents", contents, "Pics", pics,
                    "InsertTime", Json.now(), "ShareCount", 0, "IsHot", false);
            r.store().insert("posts", post);
            return Json.ok("发表成功", null);
        });
    }
}

package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ZXHealth {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ZXHealth objectFromData(String str) {

        return new Gson().fromJson(str, ZXHealth.class);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String SecondPic;
        private List<BannerBean> Banner;
        private List<TypeListBean> TypeList;
        private List<TopZxListBean> TopZxList;
        private List<DoyenListBean> DoyenList;
        private ZxListBean ZxList;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getSecondPic() {
            return SecondPic;
        }

        public void setSecondPic(String SecondPic) {
            this.SecondPic = SecondPic;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        public List<TypeListBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<TypeListBean> TypeList) {
            this.TypeList = TypeList;
        }

        public List<TopZxListBean> getTopZxList() {
            return TopZxList;
        }

        public void setTopZxList(List<TopZxListBean> TopZxList) {
            this.TopZxList = TopZxList;
        }

        public List<DoyenListBean> getDoyenList() {
            return DoyenList;
        }

        public void setDoyenList(List<DoyenListBean> DoyenList) {
            this.DoyenList = DoyenList;
        }

        public ZxListBean getZxList() {
            return ZxList;
        }

        public void setZxList(ZxListBean ZxList) {
            this.ZxList = ZxList;
        }

        public static class TypeListBean {

            private int TypeID;
            private String TypeName;
            private boolean UserHaveZiXun;
            private int UserID;

            public static TypeListBean objectFromData(String str) {

                return new Gson().fromJson(str, TypeListBean.class);
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public boolean isUserHaveZiXun() {
                return UserHaveZiXun;
            }

            public void setUserHaveZiXun(boolean UserHaveZiXun) {
                this.UserHaveZiXun = UserHaveZiXun;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }
        }

        public static class TopZxListBean {

            private int ID;
            private String Title;
            private String HealthType;
            private String InsertTime;
            private int ReplayCount;
            private int CollectionCount;
            private String Pic;

            public static TopZxListBean objectFromData(String str) {

                return new Gson().fromJson(str, TopZxListBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getHealthType() {
                return HealthType;
            }

            public void setHealthType(String HealthType) {
                this.HealthType = HealthType;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public int getReplayCount() {
                return ReplayCount;
            }

            public void setReplayCount(int ReplayCount) {
                this.ReplayCount = ReplayCount;
            }

            public int getCollectionCount() {
                return CollectionCount;
            }

            public void setCollectionCount(int CollectionCount) {
                this.CollectionCount = CollectionCount;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }

        public static class DoyenListBean {

            private String Name;
            private String Contents;
            private String Tags;
            private String HeadPic;

            public static DoyenListBean objectFromData(String str) {

                return new Gson().fromJson(str, DoyenListBean.class);
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public String getTags() {
                return Tags;
            }

            public void setTags(String Tags) {
                this.Tags = Tags;
            }

            public String getHeadPic() {
                return HeadPic;
            }

            public void setHeadPic(String HeadPic) {
                this.HeadPic = HeadPic;
            }
        }

        public static class ZxListBean {

            private List<ItemsBean> Items;

            public static ZxListBean objectFromData(String str) {

                return new Gson().fromJson(str, ZxListBean.class);
            }

            public List<ItemsBean> getItems() {
                return Items;
            }

            public void setItems(List<ItemsBean> Items) {
                this.Items = Items;
            }

            public static class ItemsBean {

                private int ID;
                private String Title;
                private String HealthType;
                private String InsertTime;
                private int ReplayCount;
                private int CollectionCount;
                private String Pic;

                public static ItemsBean objectFromData(String str) {

                    return new Gson().fromJson(str, ItemsBean.class);
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getHealthType() {
                    return HealthType;
                }

                public void setHealthType(String HealthType) {
                    this.HealthType = HealthType;
                }

                public String getInsertTime() {
                    return InsertTime;
                }

                public void setInsertTime(String InsertTime) {
                    this.InsertTime = InsertTime;
                }

                public int getReplayCount() {
                    return ReplayCount;
                }

                public void setReplayCount(int ReplayCount) {
                    this.ReplayCount = ReplayCount;
                }

                public int getCollectionCount() {
                    return CollectionCount;
                }

                public void setCollectionCount(int CollectionCount) {
                    this.CollectionCount = CollectionCount;
                }

                public String getPic() {
                    return Pic;
                }

                public void setPic(String Pic) {
                    this.Pic = Pic;
                }
            }
        }

        public static class BannerBean {

            private String Pic;

            public static BannerBean objectFromData(String str) {

                return new Gson().fromJson(str, BannerBean.class);
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}

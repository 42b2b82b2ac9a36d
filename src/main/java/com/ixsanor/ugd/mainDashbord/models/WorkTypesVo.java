/*
 * Mutable holder for one work type: its name and id, proposed areas, works and completed works
 * counts and completed kilometres, plus a clicked flag kept alongside the data. Access is through
 * getters and setters only.
 */
package com.ixsanor.ugd.mainDashbord.models;

    public class WorkTypesVo {

        /**
         * Numeric fields start at zero, so they read as 0L or 0.0 until set; govtMainWork has no
         * default and starts null.
         */
        private Long   workPraposedAreas =0L;
        private Long   worksCount =0L;
        private Long   completedWorksCount =0L;
        private String govtMainWork;
        private Long govtMainWorkId =0L;
        private Double completedKms =0.0;
        /**
         * Defaults to false; because the accessors are named isClicked() and setClicked(),
         * JavaBeans-style mappers see the property as clicked rather than isClicked.
         */
        private boolean isClicked =false;

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public Double getCompletedKms() {
            return completedKms;
        }

        public void setCompletedKms(Double completedKms) {
            this.completedKms = completedKms;
        }

        public Long getGovtMainWorkId() {
            return govtMainWorkId;
        }

        public void setGovtMainWorkId(Long govtMainWorkId) {
            this.govtMainWorkId = govtMainWorkId;
        }

        public Long getCompletedWorksCount() {
            return completedWorksCount;
        }

        public void setCompletedWorksCount(Long completedWorksCount) {
            this.completedWorksCount = completedWorksCount;
        }

        public Long getWorkPraposedAreas() {
            return workPraposedAreas;
        }

        public void setWorkPraposedAreas(Long workPraposedAreas) {
            this.workPraposedAreas = workPraposedAreas;
        }

        public Long getWorksCount() {
            return worksCount;
        }

        public void setWorksCount(Long worksCount) {
            this.worksCount = worksCount;
        }

        public String getGovtMainWork() {
            return govtMainWork;
        }

        public void setGovtMainWork(String govtMainWork) {
            this.govtMainWork = govtMainWork;
        }
    }

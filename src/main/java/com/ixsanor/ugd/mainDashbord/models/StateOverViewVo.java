/*
 * Mutable holder for state-wide summary figures: proposed work areas, total and completed works
 * counts, completed and total kilometres, estimated cost and completion percentage, exposed only
 * through getters and setters.
 */
package com.ixsanor.ugd.mainDashbord.models;

public class StateOverViewVo {

        /**
         * Every field is initialised to zero, so a freshly created instance reports zero counts
         * and 0.0 amounts rather than null.
         */
        private Long workPraposedAreas = 0L;
        private Long completedWorksCount = 0L;
        private Double completedKms= 0.0;
        private Double totalKms= 0.0;
        private Double estimationCost= 0.0;
        /**
         * Stored exactly as set; it is not computed from completedKms and totalKms here, so
         * changing either kilometre field leaves it unchanged.
         */
        private Double completedPercentage= 0.0;
        /**
         * Kept separately from completedWorksCount; nothing in this class ties the two counts
         * together.
         */
        private Long  worksCount= 0L;

        public Long getWorkPraposedAreas() {
            return workPraposedAreas;
        }

        public void setWorkPraposedAreas(Long workPraposedAreas) {
            this.workPraposedAreas = workPraposedAreas;
        }

        public Long getCompletedWorksCount() {
            return completedWorksCount;
        }

        public void setCompletedWorksCount(Long completedWorksCount) {
            this.completedWorksCount = completedWorksCount;
        }

        public Double getCompletedKms() {
            return completedKms;
        }

        public void setCompletedKms(Double completedKms) {
            this.completedKms = completedKms;
        }

        public Double getEstimationCost() {
            return estimationCost;
        }

        public void setEstimationCost(Double estimationCost) {
            this.estimationCost = estimationCost;
        }

        public Double getCompletedPercentage() {
            return completedPercentage;
        }

        public void setCompletedPercentage(Double completedPercentage) {
            this.completedPercentage = completedPercentage;
        }

        public Double getTotalKms() {
            return totalKms;
        }

        public void setTotalKms(Double totalKms) {
            this.totalKms = totalKms;
        }

        public Long getWorksCount() {
            return worksCount;
        }

        public void setWorksCount(Long worksCount) {
            this.worksCount = worksCount;
        }
}

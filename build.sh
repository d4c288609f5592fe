#!/bin/sh
# Builds the app and runs its tests: the androidx libraries come by Ivy, the R classes from
# Debian's aapt, the rest from Maven.
set -e
mvn -q dependency:get -Dartifact=org.apache.ivy:ivy:2.5.3
java -jar ~/.m2/repository/org/apache/ivy/ivy/2.5.3/ivy-2.5.3.jar -warn -ivy ivy.xml -retrieve 'target/l/[artifact]-[revision].[ext]'
cd target
mkdir -p classes r aar
for f in l/*.jar; do unzip -qo $f -d classes; done
res="" packages=""
for f in l/*.aar; do
    a=aar/$(basename $f .aar)
    unzip -qo $f -d $a
    [ -f $a/classes.jar ] && unzip -qo $a/classes.jar -d classes
    if [ -d $a/res ]; then
        find $a/res -name "*.xml" -exec sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d' {} +
        res="$res -S $a/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)"
    fi
done
aapt package -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk --extra-packages ${packages#:}
javac -d classes $(find r -name '*.java')
cd ..
mvn -B test

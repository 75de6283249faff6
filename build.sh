#!/bin/sh
# Builds the app and runs its Robolectric test.
set -e
npm ci
mvn -q dependency:copy-dependencies
B=target D=$B/dependency C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $B/aar $B/gen $B/classes/com/android/tools
S="-S $C/res" P=com.getcapacitor.android J=
for a in $D/*.aar; do
  n=$B/aar/$(basename $a .aar)
  unzip -qo $a -d $n
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml) J=$J:$n/classes.jar
done
for r in $B/aar/*/res; do S="$S -S $r"; done
sed -i 's/<id name=/<item type="id" name=/' $B/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $D/android-all-14-robolectric-10818077.jar $S -A src/main/assets -A $C/assets --extra-packages $P -J $B/gen -F $B/app.ap_
rm $B/gen/com/ralrirex/app/R.java
echo "android_resource_apk=$PWD/$B/app.ap_" > $B/classes/com/android/tools/test_config.properties
L="$B/classes:src/test/resources$J:$D/*"
javac -d $B/classes -cp "$L" $(find src $C/java $B/gen -name '*.java')
java -cp "$L" org.junit.runner.JUnitCore com.ralrirex.app.MainActivityTest
